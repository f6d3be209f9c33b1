/*
 * Renders one clickable row made of an icon from iconRes, the text, a check icon from checkIconRes
 * described as "Checked", and, only when extraText is present, a gap followed by that extra text.
 * The caller's changed bits and defaults bits are combined into one dirty mask. That mask decides
 * whether the body runs, and slices of it are forwarded to the child calls. When group.j() returns
 * a scope, a lambda is registered on it that re-enters this method through
 * bottomSheetItemWithExtraIconWithFlags with the same arguments.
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

import dt.Unit;

import x.b_2;
import x.g0_2;
import x.i0_2;

public abstract class BottomSheetItemWithExtraIconKt {

    public static final void BottomSheetItemWithExtraIcon(int iconRes, int checkIconRes, String extraText, String text, Function0 onClick, Composer composer, int changed, int defaults) {
        String extra;
        int dirty;
        Intrinsics.f(text, "text");
        Intrinsics.f(onClick, "onClick");
        Composer group = composer.g(-1166913387);
        // Each parameter owns a three-bit slot in dirty: iconRes bits 1-3, checkIconRes 4-6,
        // extraText 7-9, text 10-12 and onClick 13-15, with bit 0 kept from changed. A set
        // defaults bit fills its slot completely (6, 48, 384, 3072, 24576). An empty changed slot
        // takes the higher value (4, 32, ...) or the lower value (2, 16, ...) depending on the
        // composer check.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.c(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.c(checkIconRes) ? 32 : 16;
        }
        int extraTextDefault = defaults & 4;
        if (extraTextDefault != 0) {
            dirty |= 384;
            extra = extraText;
        } else if ((changed & 384) == 0) {
            extra = extraText;
            dirty |= group.T(extraText) ? 256 : 128;
        } else {
            extra = extraText;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.T(text) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.E(onClick) ? 16384 : 8192;
        }
        int flags = dirty;
        // Mask 9363 tests bit 0 and the lowest bit of each slot, and 9362 = 2+16+128+1024+8192, so
        // the match needs bit 0 clear and every slot on its lower value. A defaulted slot such as
        // 6 also passes, because its lowest bit is set. Only then, and if group.h() agrees, does
        // group.K() replace the body.
        if ((flags & 9363) == 9362 && group.h()) {
            group.K();
        } else {
            // The null default is applied only on the executing path; on the bypassed path extra
            // keeps the argument as passed.
            if (extraTextDefault != 0) {
                extra = null;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-1166913387, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemWithExtraIcon (BottomSheetItemWithExtraIcon.kt:39)");
            }
            Modifier.a_2 companion = Modifier.a_5;
            Modifier clickableModifier = d_2.f(SizeKt.h(companion, 0.0f, 1, null), false, null, null, onClick, 7, null);
            float horizontal = 20;
            float start = c3.h_2.k(horizontal);
            float end = c3.h_2.k(horizontal);
            float vertical = 10;
            Modifier paddedModifier = PaddingKt.l(clickableModifier, start, c3.h_2.k(vertical), end, c3.h_2.k(vertical));
            e_2.c_2 verticalAlignment = e_2.a.i();
            e2.l0_2 measurePolicy = g0_2.b(b_2.a.e(), verticalAlignment, group, 48);
            int compositeKeyHash = androidx.compose.runtime.h_2.a(group, 0);
            y_2 localMap = group.q();
            Modifier materialized = k_2.e(group, paddedModifier);
            c_2.a_2 nodeCompanion = c_2.i;
            Function0 factory = nodeCompanion.a();
            // The row's node is opened here and closed by group.u() near the end, so every child
            // call below must stay between the two.
            if (group.i() == null) {
                androidx.compose.runtime.h_2.c();
            }
            group.H();
            if (group.e()) {
                group.w(factory);
            } else {
                group.r();
            }
            Composer updater = e4_2.a(group);
            e4_2.c(updater, measurePolicy, nodeCompanion.c());
            e4_2.c(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The composite key hash is written only when updater.e() is true or when the value
            // read back through updater.C() differs from the current hash.
            if (updater.e() || !Intrinsics.b(updater.C(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            e4_2.c(updater, materialized, nodeCompanion.d());
            x.j0_2 rowScope = x.j0_2.a;
            float iconSize = 16;
            Modifier iconModifier = SizeKt.p(companion, c3.h_2.k(iconSize));
            ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
            // The slot bits are shifted to line up with each callee's parameter slots. flags & 14
            // forwards iconRes, and (shifted & 112) moves text's bits 10-12 into the
            // second-argument slot at bits 4-6. Likewise (flags >> 3) & 14 forwards checkIconRes,
            // (flags >> 9) & 14 forwards text, and shifted & 14 forwards extra.
            int shifted = flags >> 6;
            y0_2.a(l2.d_2.c(iconRes, group, flags & 14), text, iconModifier, theme.colors(group, 6).getTextSecondary(), group, (shifted & 112) | 384, 0);
            // The gap after the leading icon reuses the vertical padding value 10.
            x.k0_2.a(SizeKt.t(companion, c3.h_2.k(vertical)), group, 6);
            b3.t_2.a_2 overflow = b3.t_2.a;
            int ellipsis = overflow.b();
            Modifier weighted = i0_2.b(rowScope, companion, 1.0f, false, 2, null);
            v0_2 titleStyle = theme.typography(group, 6).getBody();
            f3_2.b(text, weighted, theme.colors(group, 6).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, titleStyle, group, (flags >> 9) & 14, 3120, 55288);
            y0_2.a(l2.d_2.c(checkIconRes, group, (flags >> 3) & 14), "Checked", SizeKt.p(companion, c3.h_2.k(iconSize)), theme.colors(group, 6).getTextSecondary(), group, 432, 0);
            // group.U and group.O run whether or not extra is null; they surround the optional gap
            // and extra text.
            group.U(-1673025267);
            if (extra != null) {
                x.k0_2.a(SizeKt.t(companion, c3.h_2.k(5)), group, 6);
                int extraEllipsis = overflow.b();
                v0_2 extraStyle = theme.typography(group, 6).getBody();
                f3_2.b(extra, null, theme.colors(group, 6).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, extraEllipsis, false, 1, 0, null, extraStyle, group, shifted & 14, 3120, 55290);
            }
            group.O();
            group.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // On a rerun, changed goes back with bit 0 set through j2_2.a and defaults is unchanged,
        // so a defaulted extraText is reset to null again.
        ScopeUpdateScope scope = group.j();
        if (scope != null) {
            String restartExtra = extra;
            scope.a((given0, given1) -> bottomSheetItemWithExtraIconWithFlags(iconRes, checkIconRes, restartExtra, text, onClick, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Adapts the restart callback's (Composer, Integer) pair back to the full parameter list;
     * recomposeFlags is not read.
     */
    private static final Unit bottomSheetItemWithExtraIconWithFlags(int iconRes, int checkIconRes, String extraText, String text, Function0 onClick, int changed, int defaults, Composer composer, int recomposeFlags) {
        BottomSheetItemWithExtraIcon(iconRes, checkIconRes, extraText, text, onClick, composer, j2_2.a(changed | 1), defaults);
        return Unit.a;
    }
}
