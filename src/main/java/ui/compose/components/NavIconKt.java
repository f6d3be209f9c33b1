/*
 * Draws navigation icons and labels. NavIcon takes its icon and title resource ids from a
 * HomeScreenBottomNavItem, RailsNavIcon takes them as plain ints, and RailsNavLabel draws the
 * title text in one of two typography styles chosen by selected. Each function folds its arguments
 * into a dirty bitmask and skips its body when the mask marks every argument as reported
 * unchanged. Otherwise it emits its content. Both icon functions wrap a 16-sized icon in the same
 * 20 by 25 box, so a layout change to one should be made to the other. Each function then
 * registers a lambda that calls it again with the same arguments.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;

import i1.e_2;
import i1.k_2;

import o0.f3_2;
import o0.y0_2;

import q2.v0_2;

import tt.t_2;

import st.a_2;
import st.p_2;

import dt.m0_2;

import app.theme.ExtendedThemeAccessor;

public abstract class NavIconKt {
    /**
     * The single argument owns bits 1-2 of changed (mask 6). The icon and title lookups both
     * receive 0 as their flag, unlike RailsNavIcon, which forwards its dirty bits.
     */
    public static final void NavIcon(final HomeScreenBottomNavItem destination, Composer composer, final int changed) {
        int dirty;
        t_2.f(destination, "destination");
        Composer restartComposer = composer.g(1780332615);
        // When the caller left bits 1-2 clear, the result of restartComposer.T decides the mark:
        // true gives 4 and false gives 2, ORed into changed. For example, changed 0 with T false
        // gives dirty 2.
        if ((changed & 6) == 0) {
            int destinationFlag = 4;
            if (!restartComposer.T(destination)) {
                destinationFlag = 2;
            }
            dirty = destinationFlag | changed;
        } else {
            dirty = changed;
        }
        // The skip path needs the low two bits to equal exactly 2, meaning bit 1 is set and bit 0
        // is clear. Dirty 2 can skip, while dirty 4 gives 4 & 3 = 0 and composes. A restart sets
        // bit 0, so 2 | 1 = 3 or 4 | 1 = 5, and neither passes.
        if ((dirty & 3) == 2 && restartComposer.h()) {
            restartComposer.K();
        } else {
            // The same condition guards this call and the closing ComposerKt.Q call, so the two
            // stay paired on every compose run.
            if (ComposerKt.J()) {
                ComposerKt.R(1780332615, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavIcon (NavIcon.kt:24)");
            }
            i1.l_2.a_2 companion = i1.l_2.a_5;
            // The outer box takes its size from 20 and 25 and centres its content through BoxKt.g
            // with e_2.a.e(). The icon inside gets its own modifier built from 16.
            i1.l_2 boxModifier = SizeKt.q(companion, c3.h_2.k(20), c3.h_2.k(25));
            e2.l0_2 measurePolicy = BoxKt.g(e_2.a.e(), false);
            int compositeKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.q();
            i1.l_2 materialized = k_2.e(restartComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.i;
            a_2 factory = node.a();
            // Emit the box node: create it on first composition, reuse it afterwards
            if (restartComposer.i() == null) {
                ComposablesKt.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(factory);
            } else {
                restartComposer.r();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, node.c());
            Updater.c(updater, localMap, node.e());
            p_2 setCompositeKeyHash = node.b();
            if (updater.e() || !t_2.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materialized, node.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            i1.l_2 iconModifier = SizeKt.p(companion, c3.h_2.k(16));
            // The painter comes from getIconResId and the string from getTitleResId, each resolved
            // through the current composer. The icon uses the 16-sized modifier, not the box
            // modifier.
            y0_2.a(l2.d_2.c(destination.getIconResId(), restartComposer, 0), l2.i_2.b(destination.getTitleResId(), restartComposer, 0), iconModifier, 0L, restartComposer, 384, 8);
            // Closes the node opened by the earlier restartComposer.H() call. Both calls run only
            // on the compose path, so they always come as a pair.
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Re-run with the same arguments when this scope is invalidated
        ScopeUpdateScope scope = restartComposer.j();
        // When restartComposer.j() returns null, no restart lambda is registered and the function
        // returns after drawing.
        if (scope != null) {
            scope.a((nextComposer, force) -> NavIcon$lambda$1(destination, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Ignores its last argument. It calls NavIcon again with the captured destination and the
     * caller's original changed value, not dirty, with bit 0 set. Dirty is recomputed inside that
     * call.
     */
    private static final m0_2 NavIcon$lambda$1(HomeScreenBottomNavItem destination, int changed, Composer composer, int changed2) {
        NavIcon(destination, composer, RecomposeScopeImplKt.a(changed | 1));
        return m0_2.a;
    }

    /**
     * Lays out the same box and icon as NavIcon, but both ids arrive as ints with their own slots
     * in changed. iconResId owns mask 6, marked 4 or 2 by restartComposer.c, and titleResId owns
     * mask 48, marked 32 or 16.
     */
    public static final void RailsNavIcon(int iconResId, int titleResId, Composer composer, int changed) {
        int dirty;
        Composer restartComposer = composer.g(541421268);
        if ((changed & 6) == 0) {
            int iconFlag = 4;
            if (!restartComposer.c(iconResId)) {
                iconFlag = 2;
            }
            dirty = changed | iconFlag;
        } else {
            dirty = changed;
        }
        // Example: when c returns false for both ids and changed is 0, dirty becomes 2 | 16 = 18.
        if ((changed & 48) == 0) {
            if (!restartComposer.c(titleResId)) {
                dirty |= 16;
            } else {
                dirty |= 32;
            }
        }
        // Mask 19 keeps bit 0 and the low mark bit of each slot, and 18 means both arguments are
        // marked 2 and 16 with no forced run. Dirty 18 may skip. Dirty 36, with both marked 4 and
        // 32, gives 36 & 19 = 0 and composes.
        if ((dirty & 19) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(541421268, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.RailsNavIcon (NavIcon.kt:42)");
            }
            i1.l_2.a_2 companion = i1.l_2.a_5;
            i1.l_2 boxModifier = SizeKt.q(companion, c3.h_2.k(20), c3.h_2.k(25));
            e2.l0_2 measurePolicy = BoxKt.g(e_2.a.e(), false);
            int compositeKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.q();
            i1.l_2 materialized = k_2.e(restartComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.i;
            a_2 factory = node.a();
            // Emit the box node: create it on first composition, reuse it afterwards
            if (restartComposer.i() == null) {
                ComposablesKt.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(factory);
            } else {
                restartComposer.r();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, node.c());
            Updater.c(updater, localMap, node.e());
            p_2 setCompositeKeyHash = node.b();
            if (updater.e() || !t_2.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materialized, node.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            i1.l_2 iconModifier = SizeKt.p(companion, c3.h_2.k(16));
            // dirty & 14 hands the icon lookup its own slot, while (dirty >> 3) & 14 shifts the
            // title slot into the same position. For example, dirty 36 gives 4 for each lookup.
            y0_2.a(l2.d_2.c(iconResId, restartComposer, dirty & 14), l2.i_2.b(titleResId, restartComposer, (dirty >> 3) & 14), iconModifier, 0L, restartComposer, 384, 8);
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Re-run with the same arguments when this scope is invalidated
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a((nextComposer, force) -> RailsNavIcon$lambda$3(iconResId, titleResId, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final m0_2 RailsNavIcon$lambda$3(int iconResId, int titleResId, int changed, Composer composer, int changed2) {
        RailsNavIcon(iconResId, titleResId, composer, RecomposeScopeImplKt.a(changed | 1));
        return m0_2.a;
    }

    /**
     * Uses the same slot layout as RailsNavIcon: titleResId in mask 6, and selected in mask 48
     * with restartComposer.a deciding between 32 and 16. The skip test also uses mask 19 against
     * 18.
     */
    public static final void RailsNavLabel(int titleResId, boolean selected, Composer composer, int changed) {
        int dirty = changed;
        v0_2 textStyle;
        Composer restartComposer = composer.g(1058736872);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(titleResId) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.a(selected) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(1058736872, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.RailsNavLabel (NavIcon.kt:57)");
            }
            // Only the title slot's bits are passed to the string lookup; selected affects just
            // the style choice below.
            String text = l2.i_2.b(titleResId, restartComposer, dirty & 14);
            // Each branch reads the extended typography between restartComposer.U with its own key
            // and restartComposer.O. Keep each U matched by an O inside the same branch. Selected
            // uses getNavLabelSelected, and the other branch uses getNavLabel.
            if (selected) {
                restartComposer.U(-1409500360);
                ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
                textStyle = extendedThemeAccessor.getExtendedTypography(restartComposer, 6).getNavLabelSelected();
                restartComposer.O();
            } else {
                restartComposer.U(-1409429060);
                ExtendedThemeAccessor extendedThemeAccessor2 = ExtendedThemeAccessor.INSTANCE;
                textStyle = extendedThemeAccessor2.getExtendedTypography(restartComposer, 6).getNavLabel();
                restartComposer.O();
            }
            // Besides the text, textStyle is the only argument set; every other one is null, zero
            // or false.
            f3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 65534);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Re-run with the same arguments when this scope is invalidated
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a((nextComposer, force) -> RailsNavLabel$lambda$5(titleResId, selected, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Restarts RailsNavLabel with the captured id and flag and the original changed value with bit
     * 0 set, ignoring the last argument.
     */
    private static final m0_2 RailsNavLabel$lambda$5(int titleResId, boolean selected, int changed, Composer composer, int changed2) {
        RailsNavLabel(titleResId, selected, composer, RecomposeScopeImplKt.a(changed | 1));
        return m0_2.a;
    }
}
