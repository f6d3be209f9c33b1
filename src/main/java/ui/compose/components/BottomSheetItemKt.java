/*
 * Builds two composable pieces for bottom sheets: a clickable row holding an icon, a 10-unit gap
 * element and a text line, and a divider in the theme divider color. Both functions merge their
 * change flags and then either run their body or call K. They then register a restart lambda
 * through j(), so that the matching Impl helper can re-enter them with the caller's original
 * flags. Colors and typography come from ExtendedThemeAccessor. The row's text always uses the
 * theme text color, so the passed textColor only affects the icon tint.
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
import o0.h0_2;
import o0.y0_2;

import p1.s1_2;

import q2.v0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import t1.b_2;

import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;

import x.g0_2;

public abstract class BottomSheetItemKt {
    /**
     * Each parameter owns a slot of changedFlags: icon uses values 2/4 (mask 6), textColor 16/32
     * (mask 48), text 128/256 (mask 384) and onClick 1024/2048 (mask 3072). Bits 1, 2, 4 and 8 of
     * defaultsFlags mark the same four parameters as defaulted.
     */
    public static final void BottomSheetItem(b_2 icon, s1_2 textColor, String text, Function0 onClick, Composer composer, int changedFlags1, int defaultsFlags) {
        int colorState;
        Composer restarted = composer.g(697547180);
        // Record which arguments changed so that recomposition can be skipped
        int iconState = defaultsFlags & 1;
        int changedFlags = changedFlags1;
        // A defaulted parameter gets its whole mask, here 6, without any comparison. A slot the
        // caller already filled is left as is. Otherwise E(icon) picks 4 when it returns true and
        // 2 when it returns false.
        if (iconState != 0) {
            changedFlags |= 6;
        } else if ((changedFlags1 & 6) == 0) {
            if (restarted.E(icon)) {
                iconState = 4;
            } else {
                iconState = 2;
            }
            changedFlags |= iconState;
        }
        int textColorDefault = defaultsFlags & 2;
        if (textColorDefault != 0) {
            changedFlags |= 48;
        } else if ((changedFlags1 & 48) == 0) {
            if (restarted.T(textColor)) {
                colorState = 32;
            } else {
                colorState = 16;
            }
            changedFlags |= colorState;
        }
        s1_2 color = textColor;
        if ((defaultsFlags & 4) != 0) {
            changedFlags |= 384;
        } else if ((changedFlags1 & 384) == 0) {
            changedFlags |= restarted.T(text) ? 256 : 128;
        }
        if ((defaultsFlags & 8) != 0) {
            changedFlags |= 3072;
        } else if ((changedFlags1 & 3072) == 0) {
            changedFlags |= restarted.E(onClick) ? 2048 : 1024;
        }
        // 1171 is 1 + 2 + 16 + 128 + 1024, so the body is skipped only when bit 1 is clear, every
        // slot is low and h() returns true. A defaulted slot counts as low, since 6 & 1171 is 2,
        // 48 & 1171 is 16 and so on. A slot holding 4, 32, 256 or 2048 makes the sum differ, so
        // the body runs.
        if ((changedFlags & 1171) != 1170 || !restarted.h()) {
            s1_2 resolvedColor;
            if (textColorDefault != 0) {
                // The defaults bit overrides whatever textColor was passed, so the tint falls back
                // to the theme even if a non-null color came in.
                resolvedColor = null;
            } else {
                resolvedColor = color;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(697547180, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItem (BottomSheetItem.kt:29)");
            }
            // onClick goes into d_2.f on a fresh Modifier chain; that result then passes through
            // SizeKt.h and PaddingKt.l with the values 20, 10, 20, 10.
            Modifier clickableRow = SizeKt.h(d_2.f(Modifier.a_5, false, null, null, onClick, 7, null), 0.0F, 1, null);
            Modifier paddedRow = PaddingKt.l(clickableRow, c3.h_2.k((float) 20), c3.h_2.k((float) 10), c3.h_2.k((float) 20), c3.h_2.k((float) 10));
            e_2.c_2 verticalAlignment = e_2.a.i();
            e2.l0_2 measurePolicy = g0_2.b(x.b_2.a.e(), verticalAlignment, restarted, 48);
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
            // The key hash is written on the e() path or whenever the value the updater holds
            // differs from keyHash, so an unchanged hash causes no write.
            if (updater.e() || !Intrinsics.b(updater.C(), Integer.valueOf(keyHash))) {
                updater.s(Integer.valueOf(keyHash));
                updater.x(Integer.valueOf(keyHash), setKeyHash);
            }
            e4_2.c(updater, materialized, node.d());
            x.j0_2 rowScope = x.j0_2.a;
            Modifier iconSize = SizeKt.p(Modifier.a_5, c3.h_2.k((float) 16));
            restarted.U(734557562);
            // Without an explicit color the icon takes the theme's icon color
            long tint = resolvedColor == null ? ExtendedThemeAccessor.INSTANCE.getExtendedColors(restarted, 6).getIconColor() : resolvedColor.w();
            restarted.O();
            // Flags for y0_2.a are rebuilt from this call's slots. The icon slot stays under mask
            // 14, the text slot is shifted right by 3 into the 16/32 position, and 384 fills the
            // third slot for the constant iconSize. For example, a text slot of 256 becomes 32.
            y0_2.a(icon, text, iconSize, tint, restarted, (changedFlags & 14) | 384 | ((changedFlags >> 3) & 112), 0);
            x.k0_2.a(SizeKt.t(Modifier.a_5, c3.h_2.k((float) 10)), restarted, 6);
            ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
            v0_2 textStyle = extendedThemeAccessor.getExtendedTypography(restarted, 6).getBody();
            long textColorValue = extendedThemeAccessor.getExtendedColors(restarted, 6).getTextColor();
            // Shifting right by 6 moves the text slot into the first position (128 becomes 2, 256
            // becomes 4), and 48 fills the second slot for the constant modifier.
            f3_2.b(text, SizeKt.h(Modifier.a_5, 0.0f, 1, null), textColorValue, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restarted, ((changedFlags >> 6) & 14) | 48, 0, 65528);
            restarted.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
            // Storing the resolved value makes the restart lambda capture null when the default
            // bit was set. On the skip path, color keeps the passed textColor.
            color = resolvedColor;
        } else {
            restarted.K();
        }
        ScopeUpdateScope scope = restarted.j();
        if (scope != null) {
            s1_2 capturedColor = color;
            // The lambda hands over changedFlags1 rather than the merged changedFlags, so each
            // restart recomputes all four slots.
            scope.a((scopeComposer, changed) -> BottomSheetItemImpl(icon, capturedColor, text, onClick, changedFlags1, defaultsFlags, (Composer) scopeComposer, (Integer) changed));
        }
    }

    private static final Unit BottomSheetItemImpl(b_2 icon, s1_2 textColor, String text, Function0 onClick, int changedFlags, int defaultsFlags, Composer composer, int changed) {
        // Re-enters BottomSheetItem with bit 1 ORed into the caller's flags before j2_2.a, leaving
        // defaultsFlags unchanged; Unit is returned to fit the Function2 result.
        BottomSheetItem(icon, textColor, text, onClick, composer, j2_2.a(changedFlags | 1), defaultsFlags);
        return Unit.a;
    }

    public static final void BottomSheetHorizontalDivider(Composer composer, int changedFlags) {
        Composer restarted = composer.g(1667140303);
        // With no parameters besides the flags, the body runs whenever changedFlags is non-zero or
        // h() returns false. K is reached only for 0 together with h() returning true.
        if (changedFlags != 0 || !restarted.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(1667140303, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetHorizontalDivider (BottomSheetItem.kt:69)");
            }
            ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
            long dividerColor = extendedThemeAccessor.getExtendedColors(restarted, 6).getDividerColor();
            Modifier fullWidth = SizeKt.h(Modifier.a_5, 0.0f, 1, null);
            h0_2.b(PaddingKt.m(fullWidth, c3.h_2.k((float) 20), 0.0f, c3.h_2.k((float) 20), 0.0f, 10, null), 0.0f, dividerColor, restarted, 6, 2);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            restarted.K();
        }
        ScopeUpdateScope scope = restarted.j();
        if (scope != null) {
            scope.a((scopeComposer, changed) -> BottomSheetHorizontalDividerImpl(changedFlags, (Composer) scopeComposer, (Integer) changed));
        }
    }

    private static final Unit BottomSheetHorizontalDividerImpl(int changedFlags, Composer composer, int changed) {
        // Re-enters the divider with bit 1 ORed into the original flags.
        BottomSheetHorizontalDivider(composer, j2_2.a(changedFlags | 1));
        return Unit.a;
    }
}
