/*
 * Supplies the body of each strength segment. d unboxes the generic arguments and calls
 * StrengthSegmentItem, which colors a segment by comparing its index with filledCount.
 */
package app.auth.components;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import d0.g_2;

import dt.m0_2;

import st.r_2;

import theme.ThemeColors;

import tt.t_2;

import z.c_2;

final class PasswordStrengthItemsContent implements r_2 {
    /**
     * Number of leading segments drawn in filledColor; indices from filledCount upward use the
     * theme's empty color.
     */
    final int filledCount;
    final long filledColor;

    PasswordStrengthItemsContent(int filledCount, long filledColor) {
        this.filledCount = filledCount;
        this.filledColor = filledColor;
    }

    public final void StrengthSegmentItem(c_2 itemScope, int index, Composer composer, int changed) {
        t_2.f(itemScope, "$this$items");
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.T(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 0x93 keeps bit 0 and the low bit of three slots. 146 needs itemScope and index unchanged
        // plus bit 7, and bit 7 can come only from the incoming changed value.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1624003924, dirty, -1,
                    "com.server.auditor.ssh.client.ui.auth.base.presentation.components.PasswordStrengthIndicator.<anonymous>.<anonymous>.<anonymous> (PasswordStrengthIndicator.kt:62)");
        }
        // Each of the three segments takes a third of the row width
        i1.l_2 segmentModifier = itemScope.b(androidx.compose.foundation.layout.p_2.i(i1.l_2.a_5, h_2.k(4)),
                0.33333334F);
        d0.f_2 shape = g_2.c(h_2.k(3));
        // Example: with filledCount 2, indices 0 and 1 get filledColor and index 2 gets
        // ThemeColors.strengthEmptyColor(); filledCount 0 leaves all three segments empty.
        d_2.a(androidx.compose.foundation.b_2.c(segmentModifier,
                index < filledCount ? filledColor : ThemeColors.strengthEmptyColor(), shape), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object d(Object scope, Object index, Object composer, Object changed) {
        StrengthSegmentItem((c_2) scope, ((Number) index).intValue(), (Composer) composer,
                ((Number) changed).intValue());
        return m0_2.a;
    }
}
