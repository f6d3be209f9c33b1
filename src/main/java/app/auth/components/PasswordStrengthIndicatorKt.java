/*
 * Draws a three-segment strength bar for an integer score. PasswordStrengthIndicator maps the
 * score to a filled-segment count and one color. It remembers a row-content lambda built from
 * those two values and passes it to z.b_2.b. That lambda runs segmentRow, which hands over a count
 * of 3, an index key and a PasswordStrengthItemsContent carrying the same count and color. When
 * the group restarts, the lambda registered through updateScope calls back through callRestart and
 * restartIndicator with the captured arguments.
 */
package app.auth.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import c3.h_2;

import d1.d_2;

import dt.m0_2;
import dt.u_2;

import i1.e_2;

import p1.s1_2;

import theme.ThemeColors;

import tt.t_2;

import z.w_2;

public abstract class PasswordStrengthIndicatorKt {
    /**
     * Read once at class initialization; emptyColor is used for negative scores and the other
     * three for the score ranges below.
     */
    private static final long emptyColor = ThemeColors.strengthEmptyColor();
    private static final long weakColor = ThemeColors.strengthWeakColor();
    private static final long mediumColor = ThemeColors.strengthMediumColor();
    private static final long strongColor = ThemeColors.strengthStrongColor();

    public static m0_2 callSegmentRow(int filledCount, long color, w_2 lazyRowScope) {
        return segmentRow(filledCount, color, lazyRowScope);
    }

    public static Object callSegmentKey(int index) {
        return segmentKey(index);
    }

    public static m0_2 callRestart(int strength, i1.l_2 modifier, int changed, int defaults, Composer composer,
            int force) {
        return restartIndicator(strength, modifier, changed, defaults, composer, force);
    }

    public static final void PasswordStrengthIndicator(int strength, i1.l_2 modifier, Composer composer, int changed,
            int defaults) {
        // Slots in dirty are 6 for strength and 0x30 for modifier. A defaulted parameter sets both
        // bits of its slot; a slot the caller left at 0 gets 4 if the value changed, 2 if not.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1828405416);
        int strengthDefault = defaults & 1;
        if (strengthDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(strength) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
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
        // 0x13 keeps bit 0 and the low bit of each slot, so the result is 18 only when both slots
        // read unchanged and bit 0 is clear.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (strengthDefault != 0) {
                // The default score is -1, which falls through to the final branch below and
                // yields an empty bar.
                strength = -1;
            }
            if (modifierDefault != 0) {
                actualModifier = i1.l_2.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1828405416, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.base.presentation.components.PasswordStrengthIndicator (PasswordStrengthIndicator.kt:32)");
            }
            // Strength score -> number of filled segments and their color
            u_2 levelAndColor;
            // Example: strength 3 fails the first test, matches 3 <= strength < 4 and gives 2
            // filled segments in mediumColor; 0 to 2 give 1 and 4 or more give 3.
            if (strength >= 0 && strength < 3) {
                levelAndColor = new u_2(1, s1_2.i(weakColor));
            } else if (3 <= strength && strength < 4) {
                levelAndColor = new u_2(2, s1_2.i(mediumColor));
            } else if (4 <= strength && strength <= Integer.MAX_VALUE) {
                levelAndColor = new u_2(3, s1_2.i(strongColor));
            } else {
                levelAndColor = new u_2(0, s1_2.i(emptyColor));
            }
            int filledCount = ((Number) levelAndColor.a()).intValue();
            long color = ((s1_2) levelAndColor.b()).w();
            x.b_2.f_2 spacing = x.b_2.a.m(h_2.k(10));
            e_2.c_2 verticalAlignment = e_2.a.i();
            i1.l_2 rowModifier = androidx.compose.foundation.layout.p_2.i(
                    androidx.compose.foundation.layout.p_2.h(actualModifier, 0.0F, 1, null), h_2.k(4));
            restartComposer.U(-1633490746);
            // The lambda is rebuilt only when filledCount or color differs from the last
            // composition or nothing is remembered yet; otherwise the remembered instance is
            // reused.
            boolean invalid = restartComposer.changed(filledCount) | restartComposer.changed(color);
            Object rowContent = restartComposer.rememberedValue();
            if (invalid || rowContent == Composer.Companion.getEmpty()) {
                rowContent = (st.l_2) lazyScope -> callSegmentRow(filledCount, color, (w_2) lazyScope);
                restartComposer.updateRememberedValue(rowContent);
            }
            st.l_2 content = (st.l_2) rowContent;
            restartComposer.O();
            z.b_2.b(rowModifier, null, null, false, spacing, verticalAlignment, null, false, null, content,
                    restartComposer, 221184, 462);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // These copies are needed because strength and actualModifier are reassigned above,
            // and a Java lambda may capture only effectively final locals.
            int finalStrength = strength;
            i1.l_2 finalModifier = actualModifier;
            endRestartGroup.updateScope((nextComposer, force) -> callRestart(finalStrength, finalModifier, changed,
                    defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final m0_2 segmentRow(int filledCount, long color, w_2 lazyRowScope) {
        t_2.f(lazyRowScope, "$this$LazyRow");
        // The count is fixed at 3, so there are three segments whatever the score and filledCount
        // only decides how many are colored. segmentKey returns the index unchanged, so each
        // segment is keyed by its position.
        w_2.f(lazyRowScope, 3, index -> callSegmentKey((Integer) index), null,
                d_2.b(1624003924, true, new PasswordStrengthItemsContent(filledCount, color)), 4, null);
        return m0_2.a;
    }

    private static final Object segmentKey(int index) {
        return index;
    }

    private static final m0_2 restartIndicator(int strength, i1.l_2 modifier, int changed, int defaults,
            Composer composer, int force) {
        // Setting bit 0 of changed makes the skip test in PasswordStrengthIndicator fail, so a
        // restart always recomposes.
        PasswordStrengthIndicator(strength, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return m0_2.a;
    }
}
