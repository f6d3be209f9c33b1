/*
 * Picks a target width for a box of connection icons from how many styles connectionStyles holds,
 * animates that width, and lays out a box of the animated size around a content-transition call
 * fed a ConnectionStylesState built from the same styles. The target width is cached and
 * recomputed only when the style-count check reports a change or nothing is cached yet. After
 * drawing, it registers a callback that runs the function again with the same styles, so later
 * passes go through the same width logic.
 */
package ui.compose.components;

import androidx.compose.animation.AnimationModifierKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.j2_2;

import androidx.compose.ui.node.ComposeUiNode;

import i1.Alignment;
import i1.Modifier;
import i1.k_2;

import q.AnimateAsStateKt;
import q.AnimationSpecKt;

import e2.MeasurePolicy;

import p.j_2;

import c3.Dp;

import dt.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyles;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStylesState;

public abstract class ConnectionsNavComponents {
    /**
     * The three widths are used as steps: three or more styles give 45 dp, exactly two give 35 dp,
     * and one or none give 20 dp.
     */
    private static final float expandedWidth = Dp.k(45);
    private static final float mediumWidth = Dp.k(35);
    private static final float collapsedWidth = Dp.k(20);

    public static final void NavConnectionsDynamicIcons(final ConnectionStyles connectionStyles, Composer composer, final int changed) {
        int flags;
        Intrinsics.f(connectionStyles, "connectionStyles");
        Composer restartComposer = composer.g(-1094007550);
        // The low bits of changed are tested with mask 6; when none are set, flags gets 4 or 2
        // from the restartComposer.T check on connectionStyles, ORed with changed. Otherwise
        // changed is used as is.
        if ((changed & 6) == 0) {
            flags = (restartComposer.T(connectionStyles) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // The body is skipped only when flags & 3 equals 2 and restartComposer.h() is true; in
        // that case K() runs instead. For example, flags 2 with h() true skips, while flags 4
        // always draws.
        if ((flags & 3) != 2 || !restartComposer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-1094007550, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavConnectionsDynamicIcons (NavConnectionsDynamicIcons.kt:22)");
            }
            restartComposer.U(5004770);
            boolean countChanged = restartComposer.c(connectionStyles.getStyles().size());
            Object targetWidth = restartComposer.C();
            // Recomputed when the count check on the style count reports a change, or when the
            // cached slot still holds the Composer.a.a() marker. Example: going from two styles to
            // four moves the target from 35 dp to 45 dp, and the animated state then moves toward
            // the new value.
            if (countChanged || targetWidth == Composer.a.a()) {
                // The icon area widens with the number of connection styles shown
                targetWidth = Dp.g(connectionStyles.getStyles().size() >= 3 ? expandedWidth : connectionStyles.getStyles().size() == 2 ? mediumWidth : collapsedWidth);
                restartComposer.s(targetWidth);
            }
            float width = ((Dp) targetWidth).p();
            restartComposer.O();
            // The animated state starts from and follows the chosen width. Its current value sizes
            // the box modifier, which also carries a second animation spec of 1000.
            State widthState = AnimateAsStateKt.c(width, null, "animatedWidth", null, restartComposer, 384, 10);
            Modifier boxModifier = AnimationModifierKt.b(SizeKt.t(Modifier.a_5, NavConnectionsDynamicIcons$lambda$1(widthState)),
                    AnimationSpecKt.l(1000, 0, null, 6, null), null, 2, null);
            MeasurePolicy boxPolicy = BoxKt.g(Alignment.a.o(), false);
            int keyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.q();
            Modifier materializedModifier = k_2.e(restartComposer, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
            Function0 nodeFactory = nodeCompanion.a();
            if (restartComposer.i() == null) {
                ComposablesKt.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(nodeFactory);
            } else {
                restartComposer.r();
            }
            Composer nodeUpdater = Updater.a(restartComposer);
            Updater.c(nodeUpdater, boxPolicy, nodeCompanion.c());
            Updater.c(nodeUpdater, localMap, nodeCompanion.e());
            Function2 setKeyHash = nodeCompanion.b();
            if (nodeUpdater.e() || !Intrinsics.b(nodeUpdater.C(), Integer.valueOf(keyHash))) {
                nodeUpdater.s(Integer.valueOf(keyHash));
                nodeUpdater.x(Integer.valueOf(keyHash), setKeyHash);
            }
            Updater.c(nodeUpdater, materializedModifier, nodeCompanion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // flags & 14 carries this call's argument bits for connectionStyles into the inner
            // call, ORed with the fixed 28032. The transition spec uses the same 1000 value as the
            // box size animation.
            j_2.a(new ConnectionStylesState(connectionStyles.getStyles()), null, AnimationSpecKt.l(1000, 0, null, 6, null), "ConnectionsNav", NavConnectionsDynamicIconsSingletons.INSTANCE.getConnectionsIcon(), restartComposer, (flags & 14) | 28032, 2);
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            restartComposer.K();
        }
        // The callback re-enters with the captured styles and the original changed value, which
        // the helper ORs with 1 before passing it through j2_2.a.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a(new Function2() {
                public final Object invoke(Object nextComposer, Object nextChanged) {
                    return ConnectionsNavComponents.NavConnectionsDynamicIcons$lambda$3(connectionStyles, changed, (Composer) nextComposer, ((Integer) nextChanged).intValue());
                }
            });
        }
    }

    /**
     * Unwraps the animated Dp held by the state into its float value so it can be passed to the
     * size modifier.
     */
    private static final float NavConnectionsDynamicIcons$lambda$1(State state) {
        return ((Dp) state.getValue()).p();
    }

    private static final Unit NavConnectionsDynamicIcons$lambda$3(ConnectionStyles connectionStyles, int changed, Composer composer, int nextChanged) {
        NavConnectionsDynamicIcons(connectionStyles, composer, j2_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Exposes the same step widths that the count check picks from.
     */
    public static final float getCollapsedWidth() {
        return collapsedWidth;
    }

    public static final float getExpandedWidth() {
        return expandedWidth;
    }

    public static final float getMediumWidth() {
        return mediumWidth;
    }
}
