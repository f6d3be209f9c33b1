/*
 * Draws two connection-style icons overlapped in a box sized to
 * ConnectionsNavComponents.getMediumWidth() by 25 dp. Each icon sits in its own 20 dp box, placed
 * by a different alignment and rendered by OsIcons.themedOsIcon from that style's icon, color and
 * background. Change bits for both styles are packed into iA first; the tree is then emitted or
 * skipped, and the function registers a re-run with the same arguments. The second style is
 * emitted before the first, so the first style's box comes last in the stacking order.
 */
package ui.compose.components;

import app.hostinfo.os.OsIcons;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;

import dt.Unit;

import e2.MeasurePolicy;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import kotlin.jvm.functions.Function0;

import tt.Intrinsics;

import x.BoxScope;

public abstract class NavTwoConnectionsKt {
    /**
     * There are two 3-bit slots in i: mask 6 (values 2 and 4) for the first style and mask 48 (16
     * and 32) for the second. Only slots the caller left empty are filled here.
     */
    public static final void NavTwoConnections(final ConnectionStyle connectionStyleFirst, final ConnectionStyle connectionStyleSecond, Composer composer, final int i) {
        int iA;
        Intrinsics.f(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.f(connectionStyleSecond, "connectionStyleSecond");
        Composer composerG = composer.g(1448701345);
        if ((i & 6) == 0) {
            // For an empty first slot, the code sets 4 when T reports true and 2 otherwise, merged
            // with the caller's bits; e.g. i = 0 with T false gives iA = 2.
            iA = (composerG.T(connectionStyleFirst) ? 4 : 2) | i;
        } else {
            iA = i;
        }
        if ((i & 48) == 0) {
            // The second slot follows the same rule three bits higher, giving 32 or 16.
            iA |= composerG.T(connectionStyleSecond) ? 32 : 16;
        }
        // Skip only when no parameter changed and the composer allows skipping
        if ((iA & 19) != 18 || !composerG.h()) {
            // Since 19 = 16 + 2 + 1, this branch is skipped only when both slots read 2 and 16 and
            // bit 0 is clear; e.g. iA = 36 (4 plus 32) gives 0 and renders.
            if (ComposerKt.J()) {
                ComposerKt.R(1448701345, iA, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnections (NavTwoConnections.kt:19)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            // The width comes from getMediumWidth() rather than the expanded width, and the height
            // of 25 dp leaves 5 dp beyond each 20 dp child.
            Modifier modifierRowModifier = SizeKt.q(modifierCompanion, ConnectionsNavComponents.getMediumWidth(), c3.Dp.k(25));
            Alignment.Companion alignmentCompanion = Alignment.a;
            Alignment alignmentO = alignmentCompanion.o();
            MeasurePolicy measurePolicy = BoxKt.g(alignmentO, false);
            // The key, local map and modifier are captured before the node is opened, since the
            // updates below write them into it.
            int i2 = ComposablesKt.a(composerG, 0);
            CompositionLocalMap compositionLocalMapQ = composerG.q();
            Modifier modifierE = ComposedModifierKt.e(composerG, modifierRowModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.i;
            Function0<ComposeUiNode> function0A = companion.a();
            if (composerG.i() == null) {
                ComposablesKt.c();
            }
            // Every box uses the same emission sequence: the factory goes to w or r is called
            // depending on e(), then Updater.c writes the measure policy, local map and modifier.
            composerG.H();
            if (composerG.e()) {
                composerG.w(function0A);
            } else {
                composerG.r();
            }
            Composer composerA = Updater.a(composerG);
            Updater.c(composerA, measurePolicy, companion.c());
            Updater.c(composerA, compositionLocalMapQ, companion.e());
            st.Function2<ComposeUiNode, Integer, Unit> function2B = companion.b();
            // The companion.b() callback is applied only when e() holds or C() differs from the
            // key i2.
            if (composerA.e() || !Intrinsics.b(composerA.C(), i2)) {
                composerA.s(i2);
                composerA.x(i2, function2B);
            }
            Updater.c(composerA, modifierE, companion.d());
            BoxScope boxScope = BoxScopeInstance.a;
            // The second style's box is aligned by f() and emitted first of the two.
            Modifier modifierP = boxScope.b(SizeKt.p(modifierCompanion, c3.Dp.k(20)), alignmentCompanion.f());
            MeasurePolicy measurePolicy2 = BoxKt.g(alignmentCompanion.o(), false);
            int i3 = ComposablesKt.a(composerG, 0);
            CompositionLocalMap compositionLocalMapQ2 = composerG.q();
            Modifier modifierE2 = ComposedModifierKt.e(composerG, modifierP);
            Function0<ComposeUiNode> function0A2 = companion.a();
            if (composerG.i() == null) {
                ComposablesKt.c();
            }
            composerG.H();
            if (composerG.e()) {
                composerG.w(function0A2);
            } else {
                composerG.r();
            }
            Composer composerA2 = Updater.a(composerG);
            Updater.c(composerA2, measurePolicy2, companion.c());
            Updater.c(composerA2, compositionLocalMapQ2, companion.e());
            st.Function2<ComposeUiNode, Integer, Unit> function2B2 = companion.b();
            if (composerA2.e() || !Intrinsics.b(composerA2.C(), i3)) {
                composerA2.s(i3);
                composerA2.x(i3, function2B2);
            }
            Updater.c(composerA2, modifierE2, companion.d());
            // The icon's styling comes wholly from the style's getters; the trailing arguments are
            // fixed.
            OsIcons.themedOsIcon(connectionStyleSecond.getIcon(), connectionStyleSecond.getColor(), connectionStyleSecond.getBackground(), 0L, composerG, 0, 8);
            // This closes the second style's box.
            composerG.u();
            // The first style's box is aligned by h() and emitted after the second, so it comes
            // last.
            Modifier modifierP2 = boxScope.b(SizeKt.p(modifierCompanion, c3.Dp.k(20)), alignmentCompanion.h());
            MeasurePolicy measurePolicy3 = BoxKt.g(alignmentCompanion.o(), false);
            int i4 = ComposablesKt.a(composerG, 0);
            CompositionLocalMap compositionLocalMapQ3 = composerG.q();
            Modifier modifierE3 = ComposedModifierKt.e(composerG, modifierP2);
            Function0<ComposeUiNode> function0A3 = companion.a();
            if (composerG.i() == null) {
                ComposablesKt.c();
            }
            composerG.H();
            if (composerG.e()) {
                composerG.w(function0A3);
            } else {
                composerG.r();
            }
            Composer composerA3 = Updater.a(composerG);
            Updater.c(composerA3, measurePolicy3, companion.c());
            Updater.c(composerA3, compositionLocalMapQ3, companion.e());
            st.Function2<ComposeUiNode, Integer, Unit> function2B3 = companion.b();
            if (composerA3.e() || !Intrinsics.b(composerA3.C(), i4)) {
                composerA3.s(i4);
                composerA3.x(i4, function2B3);
            }
            Updater.c(composerA3, modifierE3, companion.d());
            OsIcons.themedOsIcon(connectionStyleFirst.getIcon(), connectionStyleFirst.getColor(), connectionStyleFirst.getBackground(), 0L, composerG, 0, 8);
            composerG.u();
            // This closes the outer box, giving three u() calls for two children plus their
            // parent.
            composerG.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            // This path is taken when both slots report unchanged and h() allows it.
            composerG.K();
        }
        // This runs on both paths, and nothing is registered when j() returns null.
        ScopeUpdateScope scopeUpdateScopeJ = composerG.j();
        if (scopeUpdateScopeJ != null) {
            // Re-runs this composable when its scope is recomposed
            scopeUpdateScopeJ.a(new st.Function2() {
                @Override
                public final Object invoke(Object given0, Object given1) {
                    return NavTwoConnectionsKt.NavTwoConnections$lambda$1(connectionStyleFirst, connectionStyleSecond, i, (Composer) given0, ((Integer) given1).intValue());
                }
            });
        }
    }

    private static final Unit NavTwoConnections$lambda$1(ConnectionStyle connectionStyle, ConnectionStyle connectionStyle2, int i, Composer composer, int i2) {
        // The re-run uses the original flags i plus bit 0, through RecomposeScopeImplKt.a, so the
        // slots are recomputed rather than taken from iA.
        NavTwoConnections(connectionStyle, connectionStyle2, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.a;
    }
}
