/*
 * Composes a clickable row for a context bottom sheet: an optional icon taken from a resource id,
 * then text, both styled from ExtendedThemeAccessor. It uses the same flag, skip and restart steps
 * as BottomSheetItem but over three parameters. The icon is always tinted with the theme icon
 * color. A null icon, or the icon default bit, leaves only the text in the row.
 */
package ui.compose.components;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;

import dt.Unit;

import i1.Modifier;
import i1.e_2;
import i1.k_2;

import o0.f3_2;
import o0.y0_2;

import q2.v0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;

import x.b_2;
import x.g0_2;

public abstract class ContextBottomSheetItemKt {
    /**
     * text owns slot values 2/4 (mask 6), icon 16/32 (mask 48) and onClick 128/256 (mask 384), and
     * defaultsFlags bits 1, 2 and 4 mark them defaulted. text and icon are compared with T,
     * onClick with E.
     */
    public static final void ContextBottomSheetItem(String text, Integer icon, Function0 onClick, Composer composer, int changedFlags1, int defaultsFlags) {
        Composer restarted = composer.g(1991954263);
        // Record which arguments changed so that recomposition can be skipped
        int state = defaultsFlags & 1;
        int changedFlags = changedFlags1;
        if (state != 0) {
            changedFlags |= 6;
        } else if ((changedFlags1 & 6) == 0) {
            if (restarted.T(text)) {
                state = 4;
            } else {
                state = 2;
            }
            changedFlags |= state;
        }
        int iconDefault = defaultsFlags & 2;
        if (iconDefault != 0) {
            changedFlags |= 48;
        } else if ((changedFlags1 & 48) == 0) {
            if (restarted.T(icon)) {
                state = 32;
            } else {
                state = 16;
            }
            changedFlags |= state;
        }
        Integer iconRes = icon;
        if ((defaultsFlags & 4) != 0) {
            changedFlags |= 384;
        } else if ((changedFlags1 & 384) == 0) {
            changedFlags |= restarted.E(onClick) ? 256 : 128;
        }
        // 147 is 1 + 2 + 16 + 128, so the body is skipped only when all three slots are low or
        // defaulted, bit 1 is clear and h() returns true. Any slot at 4, 32 or 256 makes it run.
        if ((changedFlags & 147) != 146 || !restarted.h()) {
            // A defaulted icon is treated as absent, so the row then gets no icon or gap even if a
            // value was passed.
            if (iconDefault != 0) {
                iconRes = null;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(1991954263, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ContextBottomSheetItem (ContextBottomSheetItem.kt:31)");
            }
            Modifier clickableRow = SizeKt.h(d_2.f(Modifier.a_5, false, null, null, onClick, 7, null), 0.0f, 1, null);
            Modifier paddedRow = PaddingKt.l(clickableRow, c3.h_2.k((float) 20), c3.h_2.k((float) 10), c3.h_2.k((float) 20), c3.h_2.k((float) 10));
            e_2.c_2 verticalAlignment = e_2.a.i();
            e2.l0_2 measurePolicy = g0_2.b(b_2.a.e(), verticalAlignment, restarted, 48);
            int keyHash = androidx.compose.runtime.h_2.a(restarted, 0);
            y_2 localMap = restarted.q();
            Modifier materialized = k_2.e(restarted, paddedRow);
            c_2.a_2 node = c_2.i;
            Function0 factory = node.a();
            if (restarted.i() == null) {
                androidx.compose.runtime.h_2.c();
            }
            restarted.H();
            if (restarted.e()) {
                restarted.w(factory);
            } else {
                restarted.r();
            }
            Composer updater = e4_2.a(restarted);
            e4_2.c(updater, measurePolicy, node.c());
            e4_2.c(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            if (updater.e() || !Intrinsics.b(updater.C(), Integer.valueOf(keyHash))) {
                updater.s(Integer.valueOf(keyHash));
                updater.x(Integer.valueOf(keyHash), setKeyHash);
            }
            e4_2.c(updater, materialized, node.d());
            x.j0_2 rowScope = x.j0_2.a;
            restarted.U(380556093);
            // The icon and its spacing are only shown when a drawable is given
            if (iconRes != null) {
                Modifier iconSize = SizeKt.p(Modifier.a_5, c3.h_2.k((float) 16));
                // The icon slot is shifted right by 3 into the first position for l2.d_2.c (32
                // becomes 4). The text slot is shifted left by 3 into the second position for
                // y0_2.a (4 becomes 32), and 384 fills the slot for the constant size modifier.
                y0_2.a(l2.d_2.c(iconRes, restarted, (changedFlags >> 3) & 14), text, iconSize, ExtendedThemeAccessor.INSTANCE.getExtendedColors(restarted, 6).getIconColor(), restarted, 384 | ((changedFlags << 3) & 112), 0);
                x.k0_2.a(SizeKt.t(Modifier.a_5, c3.h_2.k((float) 10)), restarted, 6);
            }
            restarted.O();
            ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
            v0_2 textStyle = extendedThemeAccessor.getExtendedTypography(restarted, 6).getBody();
            long textColor = extendedThemeAccessor.getExtendedColors(restarted, 6).getTextColor();
            // Here text already sits in the first slot, so its bits pass through mask 14 without
            // shifting, and 48 covers the constant modifier.
            f3_2.b(text, SizeKt.h(Modifier.a_5, 0.0f, 1, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restarted, (changedFlags & 14) | 48, 0, 65528);
            restarted.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            restarted.K();
        }
        ScopeUpdateScope scope = restarted.j();
        if (scope != null) {
            // The restart lambda captures iconRes, which is null after a defaulted icon, together
            // with the caller's original flags.
            Integer capturedIcon = iconRes;
            scope.a((scopeComposer, changed) -> ContextBottomSheetItemImpl(text, capturedIcon, onClick, changedFlags1, defaultsFlags, (Composer) scopeComposer, (Integer) changed));
        }
    }

    private static final Unit ContextBottomSheetItemImpl(String text, Integer icon, Function0 onClick, int changedFlags, int defaultsFlags, Composer composer, int changed) {
        // Re-enters ContextBottomSheetItem with bit 1 ORed into the original flags and
        // defaultsFlags unchanged.
        ContextBottomSheetItem(text, icon, onClick, composer, j2_2.a(changedFlags | 1), defaultsFlags);
        return Unit.a;
    }
}
