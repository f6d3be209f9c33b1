/*
 * Draws one selectable bottom-sheet row: a row node whose modifier carries onClick and padding,
 * holding an icon loaded from iconRes, a spacer, the text, and a trailing "Checked" icon only when
 * isSelected is true. The function first folds its four parameters into a dirty bitmask, skips the
 * body when all of them are reported unchanged, and otherwise builds the row. At the end it
 * registers updateCheckedBottomSheetItem with the restart scope so the row can be drawn again with
 * the same arguments.
 */
package ui.compose.components;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;

import i1.e_2;
import i1.k_2;

import o0.f3_2;
import o0.y0_2;

import q2.v0_2;

import theme.AppTheme;

import tt.t_2;

import x.b_2;
import x.g0_2;
import x.i0_2;

public abstract class CheckedBottomSheetItemKt {
    /**
     * text and onClick are checked non-null by t_2.f before anything else. The parameters use the
     * bit pairs 2/4, 16/32, 128/256 and 1024/2048 of changed, in declaration order.
     */
    public static final void CheckedBottomSheetItem(final boolean isSelected, final int iconRes, final String text, final st.Function0 onClick, Composer composer, final int changed) {
        int selectedBits;
        t_2.f(text, "text");
        t_2.f(onClick, "onClick");
        Composer itemComposer = composer.g(-1443693799);
        int dirty = changed;
        // Each block runs only when the caller left that parameter's pair at zero; it then asks
        // the composer whether the value differs and records the high bit (4, 32, 256, 2048) for
        // changed or the low bit (2, 16, 128, 1024) for unchanged. Pairs the caller already set
        // are kept as given.
        if ((changed & 6) == 0) {
            if (itemComposer.a(isSelected)) {
                selectedBits = 4;
            } else {
                selectedBits = 2;
            }
            dirty |= selectedBits;
        }
        if ((changed & 48) == 0) {
            dirty |= itemComposer.c(iconRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= itemComposer.T(text) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= itemComposer.E(onClick) ? 2048 : 1024;
        }
        // 1171 selects the four unchanged bits plus bit 0, and 1170 means all four unchanged with
        // bit 0 clear. Example: dirty 1170 with itemComposer.h() true skips; dirty 1171, or any
        // parameter flagged with its high bit, such as 1170 - 2 + 4 = 1172 giving 1172 & 1171 =
        // 1168, rebuilds the row.
        if ((dirty & 1171) == 1170 && itemComposer.h()) {
            itemComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(-1443693799, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.CheckedBottomSheetItem (CheckedBottomSheetItem.kt:34)");
            }
            i1.l_2 clickableModifier = d_2.f(SizeKt.h(i1.l_2.a_5, 0.0f, 1, null), false, null, null, onClick, 7, null);
            // Start and end padding are 20 and top and bottom 10; the same 10 is reused as the
            // spacer width between icon and text.
            float horizontalPadding = (float) 20;
            float startPadding = c3.h_2.k(horizontalPadding);
            float endPadding = c3.h_2.k(horizontalPadding);
            float verticalPadding = (float) 10;
            i1.l_2 paddedModifier = PaddingKt.l(clickableModifier, startPadding, c3.h_2.k(verticalPadding), endPadding, c3.h_2.k(verticalPadding));
            e_2.c_2 verticalAlignment = e_2.a.i();
            e2.l0_2 measurePolicy = g0_2.b(b_2.a.e(), verticalAlignment, itemComposer, 48);
            int compositeKeyHash = androidx.compose.runtime.h_2.a(itemComposer, 0);
            y_2 localMap = itemComposer.q();
            i1.l_2 materializedModifier = k_2.e(itemComposer, paddedModifier);
            c_2.a_2 nodeCompanion = c_2.i;
            st.a_2 nodeFactory = nodeCompanion.a();
            if (itemComposer.i() == null) {
                androidx.compose.runtime.h_2.c();
            }
            itemComposer.H();
            if (itemComposer.e()) {
                itemComposer.w(nodeFactory);
            } else {
                itemComposer.r();
            }
            Composer updater = e4_2.a(itemComposer);
            e4_2.c(updater, measurePolicy, nodeCompanion.c());
            e4_2.c(updater, localMap, nodeCompanion.e());
            st.p_2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.e() || !t_2.b(updater.C(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            e4_2.c(updater, materializedModifier, nodeCompanion.d());
            x.j0_2 rowScope = x.j0_2.a;
            float iconSize = (float) 16;
            i1.l_2 iconModifier = SizeKt.p(i1.l_2.a_5, c3.h_2.k(iconSize));
            // (dirty >> 3) & 14 moves iconRes's pair 16/32 down to 2/4, the first-argument slot of
            // the callee. Example: a changed iconRes gives 32 >> 3 = 4.
            t1.b_2 painter = l2.d_2.c(iconRes, itemComposer, (dirty >> 3) & 14);
            AppTheme appTheme = AppTheme.INSTANCE;
            // ((dirty >> 3) & 112) moves text's pair 128/256 to 16/32, the second-argument slot,
            // because text is passed here as the icon's label.
            y0_2.a(painter, text, iconModifier, appTheme.colors(itemComposer, 6).iconTint(), itemComposer, ((dirty >> 3) & 112) | 384, 0);
            x.k0_2.a(SizeKt.t(i1.l_2.a_5, c3.h_2.k(verticalPadding)), itemComposer, 6);
            int overflow = b3.t_2.a.b();
            i1.l_2 weightModifier = i0_2.b(rowScope, i1.l_2.a_5, 1.0f, false, 2, (Object) null);
            v0_2 textStyle = appTheme.typography(itemComposer, 6).body();
            // (dirty >> 6) & 14 moves text's pair 128/256 to 2/4, since text is the first argument
            // of f3_2.b.
            f3_2.b(text, weightModifier, appTheme.colors(itemComposer, 6).textPrimary(), 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, itemComposer, (dirty >> 6) & 14, 3120, 55288);
            // The U/O pair brackets the conditional check icon in a group of its own, so it is
            // emitted only for a selected row.
            itemComposer.U(1801224102);
            if (isSelected) {
                y0_2.b(m0.c_2.a(k0.a_2.a.a()), "Checked", SizeKt.p(i1.l_2.a_5, c3.h_2.k(iconSize)), appTheme.colors(itemComposer, 6).iconTint(), itemComposer, 432, 0);
            }
            itemComposer.O();
            itemComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // j() may return null, and then no restart lambda is registered. Otherwise the lambda
        // captures the original changed value, not dirty.
        androidx.compose.runtime.v2_2 scope = itemComposer.j();
        if (scope != null) {
            scope.a((obj, obj2) -> updateCheckedBottomSheetItem(isSelected, iconRes, text, onClick, changed, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * force is ignored; changed with bit 0 set is passed through j2_2.a, so the restarted call
     * does not start from the same flags as the first call.
     */
    private static final dt.m0_2 updateCheckedBottomSheetItem(boolean isSelected, int iconRes, String text, st.Function0 onClick, int changed, Composer composer, int force) {
        CheckedBottomSheetItem(isSelected, iconRes, text, onClick, composer, j2_2.a(changed | 1));
        return dt.m0_2.a;
    }
}
