/*
 * Draws a bordered card with a two-color gradient fill inside a column scope. WelcomeAccentCard
 * reads its change bits and skips when nothing changed. Otherwise it builds one modifier chain and
 * passes it to d_2.a: a border and an a_2.a step over the caller's modifier, then the gradient
 * background, then columnScope.e. On restart, updateScope reruns it through callRestart and
 * restartCard.
 */
package app.auth.components;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import c3.h_2;

import d0.g_2;

import dt.m0_2;

import et.v_2;

import m1.a_2;

import p1.i1_2;
import p1.s1_2;
import p1.u1_2;

import tt.t_2;

import x.c_2;

public abstract class WelcomeAccentCardKt {
    /**
     * Three fixed colors built once at class load. accentBorderColor feeds the border, and the
     * start and end colors form the gradient pair in that order.
     */
    private static final long accentBorderColor = u1_2.d(2519610196L);
    private static final long accentStartColor = u1_2.b(1716350633);
    private static final long accentEndColor = u1_2.d(4278983224L);

    public static m0_2 callRestart(c_2 columnScope, i1.l_2 modifier, int changed, int defaults, Composer composer,
            int force) {
        return restartCard(columnScope, modifier, changed, defaults, composer, force);
    }

    public static final void WelcomeAccentCard(c_2 columnScope, i1.l_2 modifier, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        t_2.f(columnScope, "<this>");
        Composer restartComposer = composer.startRestartGroup(59640930);
        // The receiver's default flag is the sign bit 0x80000000, so modifier uses bit 1 of
        // defaults. Each parameter sets its whole slot in dirty when defaulted.
        if ((0x80000000 & defaults) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.T(columnScope) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 1;
        i1.l_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.T(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // Skips only when the receiver and modifier slots both read unchanged and bit 0 is clear,
        // which is when dirty & 0x13 equals 18.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                actualModifier = i1.l_2.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(59640930, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeAccentCard (WelcomeAccentCard.kt:28)");
            }
            float borderWidth = h_2.k(1);
            long borderColor = accentBorderColor;
            // The same radius shapes both the border and the background so their corners line up;
            // changing it here changes both.
            float cornerRadius = 15;
            i1.l_2 borderedModifier = a_2.a(
                    r.f_2.f(actualModifier, borderWidth, borderColor, g_2.c(h_2.k(cornerRadius))), 0.4F);
            d0.f_2 roundedCornerShape = g_2.c(h_2.k(cornerRadius));
            // Gradient background between the two accent colors
            d_2.a(columnScope.e(b_2.b(borderedModifier,
                    i1_2.a_2.c(i1_2.b, v_2.o(new s1_2[]{s1_2.i(accentStartColor), s1_2.i(accentEndColor)}), 0L, 0L,
                            0, 14, null),
                    roundedCornerShape, 0.0F, 4, null)), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            i1.l_2 finalModifier = actualModifier;
            // actualModifier is reassigned above, so the lambda captures the final copy;
            // columnScope is passed through as given.
            endRestartGroup.updateScope((nextComposer, force) -> callRestart(columnScope, finalModifier, changed,
                    defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final m0_2 restartCard(c_2 columnScope, i1.l_2 modifier, int changed, int defaults,
            Composer composer, int force) {
        WelcomeAccentCard(columnScope, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return m0_2.a;
    }
}
