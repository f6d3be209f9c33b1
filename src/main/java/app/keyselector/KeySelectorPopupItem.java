/*
 * Draws one popup entry: an outer column holds a spacer sized by topPadding, a row with the icon
 * and title between fixed gaps, and a spacer sized by bottomPadding. The caller's onClickAction is
 * wrapped in a remembered lambda and attached to the column's modifier, so the whole entry takes
 * the click. Before drawing, the change state of each argument is folded into $dirty, and the body
 * is skipped when every slot reads unchanged. On both paths a restart lambda is then registered
 * that calls popupItem again with the resolved arguments.
 */
package app.keyselector;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;

import app.theme.ExtendedThemeAccessor;

import c3.h_2;

import dt.m0_2;

import i1.e_2;
import i1.k_2;
import i1.l_2;

import o0.f3_2;
import o0.y0_2;

import q2.v0_2;

import tt.t_2;

import u1.d_2;

import x.b_2;
import x.g0_2;
import x.g_2;
import x.j0_2;
import x.j_2;
import x.k0_2;

public abstract class KeySelectorPopupItem {

    public static final void popupItem(
        l_2 modifier,
        d_2 iconImage,
        String itemTitle,
        st.a_2 onClickAction,
        int topPadding,
        int bottomPadding,
        Composer composer,
        final int $changed,
        final int $default
    ) {
        // $dirty keeps three bits per parameter: modifier 2/4, icon 16/32, title 128/256, click
        // 1024/2048, topPadding 8192/16384, bottomPadding 65536/131072. The lower bit of each pair
        // means same as last time, the higher bit means changed, and both together mean defaulted
        // or fixed by the caller.
        int $dirty = $changed;
        // A null icon, title or click action fails here, before any composition work is done.
        t_2.f(iconImage, "iconImage");
        t_2.f(itemTitle, "itemTitle");
        t_2.f(onClickAction, "onClickAction");
        // All later writes go through restartComposer, the group started with key 1828202803. The
        // j() call near the end reads this group's restart scope.
        Composer restartComposer = composer.g(1828202803);
        int modifierDefaulted = $default & 1;
        l_2 modifier2;
        // A defaulted modifier counts as unchanged (6) and is replaced by the companion modifier
        // only after the skip check.
        if (modifierDefaulted != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = (restartComposer.T(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= restartComposer.T(iconImage) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= restartComposer.T(itemTitle) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            // The click action is compared with E, while modifier, icon and title use T and the
            // two padding ints use c.
            $dirty |= restartComposer.E(onClickAction) ? 2048 : 1024;
        }
        int topPaddingDefaulted = $default & 16;
        if (topPaddingDefaulted != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= restartComposer.c(topPadding) ? 16384 : 8192;
        }
        int bottomPaddingDefaulted = $default & 32;
        if (bottomPaddingDefaulted != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= restartComposer.c(bottomPadding) ? 131072 : 65536;
        }
        // Skip recomposition when no argument changed and the composer allows skipping
        if (($dirty & 74899) == 74898 && restartComposer.h()) {
            // Reached when $dirty & 74899 equals 74898. The mask takes bit 0 plus the same-bit of
            // all six slots, and the target needs all six set with bit 0 clear. For example, a
            // changed title puts 256 in its slot, its 128 bit stays clear, and the body recomposes
            // instead.
            restartComposer.K();
        } else {
            // Defaults are resolved only here, after the skip test: the companion modifier, and 5
            // for either padding.
            if (modifierDefaulted != 0) {
                modifier2 = l_2.a_5;
            }
            if (topPaddingDefaulted != 0) {
                topPadding = 5;
            }
            if (bottomPaddingDefaulted != 0) {
                bottomPadding = 5;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(1828202803, $dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorPopupItem (KeySelectorPopupItem.kt:37)");
            }
            // modifier2 applies to the outer column only. Every spacer, the icon and the title
            // below start from the companion modifier.
            l_2 modifierForItem = SizeKt.h(modifier2, 0.0F, 1, null);
            restartComposer.U(5004770);
            // The click wrapper is rebuilt only when the click slot (mask 7168) reads exactly
            // 2048, meaning changed. A slot fixed by the caller (3072) keeps the stored lambda
            // unless the slot is still empty.
            int invalid = ($dirty & 7168) == 2048 ? 1 : 0;
            Object rememberedValue = restartComposer.C();
            if (invalid != 0 || rememberedValue == Composer.a.a()) {
                rememberedValue = (st.a_2) () -> invokeClickAction(onClickAction);
                restartComposer.s(rememberedValue);
            }
            st.a_2 onClick = (st.a_2) rememberedValue;
            restartComposer.O();
            // onClick is attached before PaddingKt.k adds smallSpacing, so in the chain the click
            // handler sits outside the vertical padding.
            l_2 clickableModifier = androidx.compose.foundation.d_2.f(modifierForItem, false, null, null, onClick, 7, null);
            float smallSpacing = 10;
            l_2 columnModifier = PaddingKt.k(clickableModifier, 0.0F, h_2.k(smallSpacing), 1, null);
            b_2 arrangement = b_2.a;
            b_2.m_2 columnArrangement = arrangement.f();
            e_2.a_2 alignment = e_2.a;
            e2.l0_2 columnPolicy = g_2.a(columnArrangement, alignment.k(), restartComposer, 0);
            int columnKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            y_2 columnLocalMap = restartComposer.q();
            l_2 columnMaterialized = k_2.e(restartComposer, columnModifier);
            c_2.a_2 node = c_2.i;
            st.a_2 columnFactory = node.a();
            if (restartComposer.i() == null) {
                androidx.compose.runtime.h_2.c();
            }
            // Opens the column node, which stays open until the second u(). The top spacer, the
            // row and the bottom spacer all become its children.
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(columnFactory);
            } else {
                restartComposer.r();
            }
            Composer columnUpdater = e4_2.a(restartComposer);
            e4_2.c(columnUpdater, columnPolicy, node.c());
            e4_2.c(columnUpdater, columnLocalMap, node.e());
            st.p_2 columnSetKeyHash = node.b();
            // As for any node here, the key hash is rewritten only on insert or when it differs
            // from the stored value.
            if (columnUpdater.e() || !t_2.b(columnUpdater.C(), columnKeyHash)) {
                columnUpdater.s(columnKeyHash);
                columnUpdater.x(columnKeyHash, columnSetKeyHash);
            }
            e4_2.c(columnUpdater, columnMaterialized, node.d());
            j_2 columnScope = j_2.a;
            // The paste entry passes 10 for topPadding, and the default is 5.
            k0_2.a(SizeKt.i(l_2.a_5, h_2.k(topPadding)), restartComposer, 0);
            e_2.c_2 rowAlignment = alignment.i();
            l_2.a_2 companion = l_2.a_5;
            e2.l0_2 rowPolicy = g0_2.b(arrangement.e(), rowAlignment, restartComposer, 48);
            int rowKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            y_2 rowLocalMap = restartComposer.q();
            l_2 rowMaterialized = k_2.e(restartComposer, companion);
            st.a_2 rowFactory = node.a();
            if (restartComposer.i() == null) {
                androidx.compose.runtime.h_2.c();
            }
            // Opens the row node inside the still-open column. The first u() below closes it.
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(rowFactory);
            } else {
                restartComposer.r();
            }
            Composer rowUpdater = e4_2.a(restartComposer);
            e4_2.c(rowUpdater, rowPolicy, node.c());
            e4_2.c(rowUpdater, rowLocalMap, node.e());
            st.p_2 rowSetKeyHash = node.b();
            if (rowUpdater.e() || !t_2.b(rowUpdater.C(), rowKeyHash)) {
                rowUpdater.s(rowKeyHash);
                rowUpdater.x(rowKeyHash, rowSetKeyHash);
            }
            e4_2.c(rowUpdater, rowMaterialized, node.d());
            j0_2 rowScope = j0_2.a;
            float wideSpacing = 20;
            // Row content in order: a 20 gap, the 20 icon, a 10 gap, the title, and a 20 gap.
            // wideSpacing and smallSpacing are reused, so the outer gaps match.
            k0_2.a(SizeKt.t(companion, h_2.k(wideSpacing)), restartComposer, 0);
            ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
            long iconColor = theme.getColors(restartComposer, 6).getIconColor();
            // $dirty >> 3 & 14 moves the icon slot (bits 3-5) down to slot 0 because iconImage is
            // the first argument here. 48 marks the null second argument as fixed.
            y0_2.b(iconImage, null, SizeKt.p(companion, h_2.k(wideSpacing)), iconColor, restartComposer, $dirty >> 3 & 14 | 48, 0);
            k0_2.a(SizeKt.t(companion, h_2.k(smallSpacing)), restartComposer, 0);
            v0_2 titleStyle = theme.getTypography(restartComposer, 6).getBodyStyle();
            long titleColor = theme.getColors(restartComposer, 6).getTextColor();
            int overflow = b3.t_2.a.b();
            // $dirty >> 6 & 14 moves the title slot to slot 0, matching itemTitle's place as the
            // first argument. Its colour and style come from the theme accessor.
            f3_2.b(itemTitle, x.i0_2.b(rowScope, companion, 1.0F, false, 2, null), titleColor, 0L, null, null, null, 0L, null, null, 0L, overflow, false,
                    1, 0, null, titleStyle, restartComposer, $dirty >> 6 & 14, 3120, 55288);
            k0_2.a(SizeKt.t(companion, h_2.k(wideSpacing)), restartComposer, 0);
            // Ends the row, so the bottom spacer that follows is a sibling of the row inside the
            // column and sits below it.
            restartComposer.u();
            k0_2.a(SizeKt.i(companion, h_2.k(bottomPadding)), restartComposer, 0);
            // Ends the column opened above. It must follow the bottom spacer so that the spacer
            // stays inside the column.
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        l_2 modifier3 = modifier2;
        // j() can return null, and then no restart is registered. Otherwise the lambda re-runs
        // popupItem with the padding values as resolved in this call.
        final ScopeUpdateScope updateScope = restartComposer.j();
        if (updateScope != null) {
            int topPadding3 = topPadding;
            int bottomPadding3 = bottomPadding;
            updateScope.a((given0, given1) -> popupItem$lambda$0(modifier3, iconImage, itemTitle, onClickAction, topPadding3, bottomPadding3, $changed, $default,
                    (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Forwards one call to onClickAction.a() per click.
     */
    private static final m0_2 invokeClickAction(st.a_2 onClickAction) {
        onClickAction.a();
        return m0_2.a;
    }

    /**
     * Restart path: $changed | 1 goes through j2_2.a and $default stays the same, so defaulted
     * parameters resolve the same way again.
     */
    private static final m0_2 popupItem$lambda$0(l_2 modifier, d_2 iconImage, String itemTitle, st.a_2 onClickAction, int topPadding, int bottomPadding, int $changed, int $default, Composer $composer, int it) {
        popupItem(modifier, iconImage, itemTitle, onClickAction, topPadding, bottomPadding, $composer, j2_2.a($changed | 1), $default);
        return m0_2.a;
    }
}
