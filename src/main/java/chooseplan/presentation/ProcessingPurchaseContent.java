/*
 * Lays out one column for the screen that shows R.string.processing_your_purchase. invoke unboxes
 * the content paddings, the composer and the change flags and hands them to drawContent. Unless it
 * may skip, drawContent emits a column node padded by contentPaddings. In order, the column holds
 * an x.k0_2.a call, that text in the theme's body style, another x.k0_2.a call and a j2_2.a call.
 */
package chooseplan.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import e2.l0_2;

import o0.f3_2;
import o0.j2_2;

import q2.v0_2;

import st.q_2;

import app.theme.ExtendedThemeAccessor;

import tt.t_2;

import x.a0_2;

final class ProcessingPurchaseContent implements q_2 {
    public static final ProcessingPurchaseContent INSTANCE = new ProcessingPurchaseContent();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawContent((a0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }

    public final void drawContent(a0_2 contentPaddings, Composer composer, int i) {
        t_2.f(contentPaddings, "contentPaddings");
        // When the caller's flags leave the bits for 2 and 4 clear, the composer is asked whether
        // contentPaddings changed; 4 is or-ed in if it did, and 2 if not.
        if ((i & 6) == 0) {
            i |= composer.changed(contentPaddings) ? 4 : 2;
        }
        // Example: i = 16 with unchanged paddings becomes 18, and 18 & 19 = 18, so a skipping
        // composer jumps to the group end. Changed paddings give 20, and 20 & 19 = 16, so the
        // column is emitted again.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1593690000, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ProcessingPurchaseScreenKt.lambda$-1593690000.<anonymous> (ProcessingPurchaseScreen.kt:107)");
        }
        i1.l_2.a_2 companion = i1.l_2.a_5;
        i1.l_2 columnModifier = PaddingKt.padding(SizeKt.f(companion, 0.0F, 1, null), contentPaddings);
        x.b_2.m_2 verticalArrangement = x.b_2.a.f();
        i1.e_2.a_2 alignment = i1.e_2.a;
        l0_2 measurePolicy = x.g_2.a(verticalArrangement, alignment.k(), composer, 0);
        // The key hash, the composition locals and the materialized modifier are read before the
        // node starts, since all three are written to it just after.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        i1.l_2 materialize = i1.k_2.e(composer, columnModifier);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        st.a_2 constructor = companion2.getConstructor();
        // Emits the column's layout node inline
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The node is created only on first insertion and is reused on recomposition; the setters
        // below run either way, so a reused node still gets current values.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, companion2.getSetMeasurePolicy());
        Updater.c(updater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
        st.p_2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // The key hash is stored and applied only when inserting or when it differs from the
        // remembered value; an equal remembered hash leaves the node untouched.
        if (updater.getInserting() || !t_2.b(updater.rememberedValue(), currentCompositeKeyHash)) {
            updater.updateRememberedValue(currentCompositeKeyHash);
            updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(updater, materialize, companion2.getSetModifier());
        x.i_2 columnScope = x.j_2.a;
        x.k0_2.a(SizeKt.c(companion, 0.2F), composer, 6);
        String text = l2.i_2.b(R.string.processing_your_purchase, composer, 6);
        v0_2 textStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getBody();
        int textAlign = b3.j_2.b.a();
        f3_2.b(text, SizeKt.h(companion, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null,
                b3.j_2.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65020);
        x.k0_2.a(SizeKt.i(companion, c3.h_2.k(40)), composer, 6);
        float strokeWidth = c3.h_2.k(6);
        j2_2.a(SizeKt.p(columnScope.b(companion, alignment.g()), c3.h_2.k(64)), 0L, strokeWidth, 0L, 0, composer, 384, 26);
        // endNode closes the node opened by startReusableNode, so no return may sit between the
        // two.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
