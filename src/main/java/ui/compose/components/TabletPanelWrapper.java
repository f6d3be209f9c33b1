/*
 * Wraps content in one layout node that uses the Box measure policy with Alignment.Companion.o().
 * Its modifier starts from Modifier.Companion through SizeKt.f and s0_2.d, and for one navigation
 * suite type also gets PaddingKt.m and a ClipKt.clip. The node is started, filled through Updater
 * and closed by hand around the content call, which receives a value derived from
 * navigationSuiteType. A restart lambda calls the wrapper again with the same arguments.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import d0.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import t0.k_2;

import x.p0_2;
import x.s0_2;
import x.v0_2;

public abstract class TabletPanelWrapper {
    /**
     * navigationSuiteType uses slot 6 and content slot 48; (dirty & 19) == 18 skips only when both
     * slots hold their low bit, 2 and 16, bit 0 is clear and h() holds.
     */
    public static final void TabletPanelWrapper(final String navigationSuiteType, final Function3 content, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(-474842237);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.T(navigationSuiteType) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(content) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-474842237, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper (TabletPanelWrapper.kt:25)");
            }
            Modifier fillModifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
            p0_2.a_2 insetsCompanion = p0_2.a;
            Modifier panelModifier = s0_2.d(fillModifier, x.r0_2.e(v0_2.b(insetsCompanion, restartComposer, 6), v0_2.c(insetsCompanion, restartComposer, 6)));
            // Only this suite type gets padded, rounded corners
            if (k_2.h(navigationSuiteType, k_2.b.c())) {
                // Applied on top of the base modifier, so the padding and clip come after it; the
                // 15 dp values go to PaddingKt.m and the 25 dp value to g_2.c.
                panelModifier = ClipKt.clip(PaddingKt.m(panelModifier, 0.0f, Dp.k(15), Dp.k(15), 0.0f, 9, null), g_2.c(Dp.k(25)));
            }
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
            // The key hash, composition locals and materialized modifier are gathered before the
            // node starts, then written into it through Updater once it is created or reused.
            int compositeKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, panelModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeFactory = nodeCompanion.a();
            if (restartComposer.i() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.H();
            // nodeFactory reaches w() only when e() holds; otherwise r() is called instead.
            if (restartComposer.e()) {
                restartComposer.w(nodeFactory);
            } else {
                restartComposer.r();
            }
            Composer nodeUpdater = Updater.a(restartComposer);
            Updater.c(nodeUpdater, measurePolicy, nodeCompanion.c());
            Updater.c(nodeUpdater, localMap, nodeCompanion.e());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = nodeCompanion.b();
            // The hash is written only when e() holds or the stored value differs from it, so an
            // equal hash is not written again.
            if (nodeUpdater.e() || !Intrinsics.areEqual(nodeUpdater.C(), Integer.valueOf(compositeKeyHash))) {
                nodeUpdater.s(Integer.valueOf(compositeKeyHash));
                nodeUpdater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Updater.c(nodeUpdater, materializedModifier, nodeCompanion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // content receives k_2.e(navigationSuiteType) rather than the box scope, and dirty &
            // 126 forwards both slots (bits 1 to 6) with bit 0 cleared.
            content.invoke(k_2.e(navigationSuiteType), restartComposer, Integer.valueOf(dirty & 126));
            // Must come after content so the children are composed between the node start and this
            // call.
            restartComposer.u();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return TabletPanelWrapper.restartTabletPanelWrapper(navigationSuiteType, content, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Restart entry: ORs bit 0 into the saved changed before updateChangedFlags; the
     * composer-supplied int is ignored.
     */
    private static final Unit restartTabletPanelWrapper(String navigationSuiteType, Function3 content, int changed, Composer composer, int unusedChanged) {
        TabletPanelWrapper(navigationSuiteType, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
