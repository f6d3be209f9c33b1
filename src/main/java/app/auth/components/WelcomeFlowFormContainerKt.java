/*
 * Lays out a form column with capped width, optional scrolling and an optional top gap, then
 * places caller content inside it. WelcomeFlowFormContainer reads change bits for its receiver and
 * four parameters and skips when all are unchanged. Otherwise it builds the column modifier from
 * expanded, wrapContent and scrollDisabled. It then creates or reuses one layout node, sets that
 * node's measure policy, locals, key hash and modifier, and emits the gap and content as its
 * children. Restarts go back through callRestart and restartContainer with the captured values.
 */
package app.auth.components;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import c3.h_2;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;
import i1.k_2;

import r.t0_2;

import st.a_2;
import st.q_2;

import tt.t_2;

import x.b_2;
import x.c_2;
import x.g_2;
import x.k0_2;
import x.p0_2;
import x.s0_2;
import x.v0_2;

public abstract class WelcomeFlowFormContainerKt {
    /**
     * maxWidth caps the width, wideWidth is used only on the expanded branch, and containerPadding
     * goes to m_2.k around the chain.
     */
    private static final float maxWidth = h_2.k(412);
    private static final float wideWidth = h_2.k(620);
    private static final float containerPadding = h_2.k(20);

    public static m0_2 callRestart(c_2 columnScope, boolean expanded, boolean wrapContent, boolean scrollDisabled,
            q_2 content, int changed, int defaults, Composer composer, int force) {
        return restartContainer(columnScope, expanded, wrapContent, scrollDisabled, content, changed, defaults,
                composer, force);
    }

    public static final void WelcomeFlowFormContainer(c_2 columnScope, boolean expanded, boolean wrapContent,
            boolean scrollDisabled, q_2 content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        t_2.f(columnScope, "<this>");
        t_2.f(content, "content");
        Composer restartComposer = composer.startRestartGroup(-215345599);
        // The slots are receiver 6, expanded 0x30, wrapContent 0x180, scrollDisabled 0xc00 and
        // content 0x6000. Defaults bits 1, 2, 4 and 8 cover the four parameters, and the sign bit
        // covers the receiver.
        if ((defaults & 0x80000000) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.T(columnScope) ? 4 : 2) | changed;
        }
        if ((defaults & 1) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(expanded) ? 32 : 16;
        }
        int wrapContentDefault = defaults & 2;
        if (wrapContentDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(wrapContent) ? 256 : 128;
        }
        int scrollDisabledDefault = defaults & 4;
        if (scrollDisabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(scrollDisabled) ? 2048 : 1024;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.E(content) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of all five slots; 9362 (0x2492) means every slot
        // reads unchanged and bit 0 is clear.
        if ((dirty & 0x2493) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (wrapContentDefault != 0) {
                // Defaulted wrapContent and scrollDisabled both become false, so by default the
                // column scrolls and its height follows the expanded test below.
                wrapContent = false;
            }
            if (scrollDisabledDefault != 0) {
                scrollDisabled = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-215345599, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeFlowFormContainer (WelcomeFlowFormContainer.kt:34)");
            }
            e_2.a_2 alignment = e_2.a;
            e_2.b_2 horizontalAlignment = alignment.g();
            b_2.m_2 verticalArrangement = b_2.a.f();
            restartComposer.U(-788660639);
            i1.l_2.a_2 companion = i1.l_2.a_5;
            // Width is capped, height depends on wrapContent / expanded
            i1.l_2 alignedModifier = columnScope.b(m_2.k(androidx.compose.foundation.layout.p_2.v(
                    s0_2.d(companion, v0_2.b(p0_2.a, restartComposer, 6)), 0.0F, maxWidth, 1, null)
                    .f(wrapContent ? androidx.compose.foundation.layout.p_2.x(companion, null, false, 3, null)
                    : expanded ? androidx.compose.foundation.layout.p_2.k(companion, wideWidth, 0.0F, 2, null)
                    : androidx.compose.foundation.layout.p_2.d(companion, 0.0F, 1, null)),
                    containerPadding, 0.0F, 2, null), alignment.e());
            restartComposer.U(-788659971);
            // With the default scrollDisabled false, t0_2.e wraps the aligned modifier using a
            // state from t0_2.a; true leaves the modifier unchanged.
            i1.l_2 columnModifier = !scrollDisabled
                    ? t0_2.e(alignedModifier, t0_2.a(0, restartComposer, 0, 1), false, null, false, 14, null)
                    : alignedModifier;
            // These two O calls follow the two U calls above; keep them paired when adding or
            // removing either block.
            restartComposer.O();
            restartComposer.O();
            l0_2 measurePolicy = g_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            i1.l_2 materialized = k_2.e(restartComposer, columnModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            a_2 constructor = nodeFactory.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invokeComposable();
            }
            // The node is created on first insertion and reused afterwards; everything emitted
            // before endNode becomes a child of this node.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.c(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            st.p_2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so apply is not repeated with the same hash.
            if (updater.getInserting() || !t_2.b(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materialized, nodeFactory.getSetModifier());
            x.j_2 columnScopeInstance = x.j_2.a;
            restartComposer.U(651270491);
            // The k0_2 element sized by h_2.k(30) is emitted ahead of the content only when
            // expanded is false.
            if (!expanded) {
                k0_2.a(androidx.compose.foundation.layout.p_2.i(companion, h_2.k(30)), restartComposer, 6);
            }
            restartComposer.O();
            // dirty >> 9 moves content's slot (0x6000) down to bits 4 to 6, which 0x70 keeps, and
            // 6 fills the receiver slot. Example: unchanged content gives 0x2000 >> 9 = 16, so the
            // flags are 22.
            content.invoke(columnScopeInstance, restartComposer, dirty >> 9 & 0x70 | 6);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // wrapContent and scrollDisabled are reassigned above, so the lambda reads these final
        // copies.
        boolean finalScrollDisabled = scrollDisabled;
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            boolean finalWrapContent = wrapContent;
            endRestartGroup.updateScope((nextComposer, force) -> callRestart(columnScope, expanded, finalWrapContent,
                    finalScrollDisabled, content, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final m0_2 restartContainer(c_2 columnScope, boolean expanded, boolean wrapContent,
            boolean scrollDisabled, q_2 content, int changed, int defaults, Composer composer, int force) {
        // Bit 0 set by changed | 1 breaks the 9362 match, so a restart never skips.
        WelcomeFlowFormContainer(columnScope, expanded, wrapContent, scrollDisabled, content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return m0_2.a;
    }
}
