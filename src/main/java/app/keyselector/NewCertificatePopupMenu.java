/*
 * Shows the certificate menu as a popup: popupMenu passes c_2.c an alignment, popupPosition, a
 * dismiss handler, properties and a content lambda. The content draws a container sized from 220
 * with the theme's popup background colour, holding CertificatePopupMenuItems with the paste and
 * import entries. Dismissal and both entries call onClosePopup with false, and the entries also
 * send an action to onActionHandle. Like popupItem, it folds each argument's change state into
 * $dirty, skips when all slots read unchanged, and registers a restart lambda.
 */
package app.keyselector;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.j2_2;
import androidx.compose.ui.window.c_2;
import androidx.compose.ui.window.s_2;

import app.theme.ExtendedThemeAccessor;

import c3.h_2;
import c3.n_2;

import d0.g_2;

import d1.d_2;

import dt.m0_2;

import i1.e_2;

import o0.y2_2;

import st.l_2;
import st.p_2;

import tt.t_2;

public abstract class NewCertificatePopupMenu {

    public static final void popupMenu(
        long popupPosition,
        l_2 onClosePopup,
        l_2 onActionHandle,
        i1.l_2 modifier,
        Composer composer,
        final int $changed,
        final int $default
    ) {
        // $dirty slots: popupPosition 2/4, onClosePopup 16/32, onActionHandle 128/256, modifier
        // 1024/2048. The lower bit means unchanged, the higher bit means changed, and both
        // together mean defaulted or fixed.
        int $dirty = $changed;
        t_2.f(onClosePopup, "onClosePopup");
        t_2.f(onActionHandle, "onActionHandle");
        Composer restartComposer = composer.g(-1163295094);
        int positionDefaulted = $default & 1;
        if (positionDefaulted != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // popupPosition is a long, so it is compared with d rather than T or E.
            $dirty = (restartComposer.d(popupPosition) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= restartComposer.E(onClosePopup) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= restartComposer.E(onActionHandle) ? 256 : 128;
        }
        int modifierDefaulted = $default & 8;
        i1.l_2 modifier2;
        if (modifierDefaulted != 0) {
            $dirty |= 3072;
            modifier2 = modifier;
        } else if (($changed & 3072) == 0) {
            modifier2 = modifier;
            $dirty |= restartComposer.T(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // Skip recomposition when no argument changed and the composer allows skipping
        if (($dirty & 1171) == 1170 && restartComposer.h()) {
            // Reached when $dirty & 1171 equals 1170, meaning bit 0 is clear and the same-bit is
            // set in all four slots.
            restartComposer.K();
        } else {
            int notChanged = 0;
            if (positionDefaulted != 0) {
                // The default position packs two zero 32-bit halves into one long, which is 0.
                long zero = 0;
                popupPosition = n_2.d(zero & 0xffffffffL | zero << 32);
            }
            if (modifierDefaulted != 0) {
                modifier2 = i1.l_2.a_5;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-1163295094, $dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewCertificatePopupMenu (NewCertificatePopupMenu.kt:36)");
            }
            e_2 popupAlignment = e_2.a.m();
            s_2 properties = new s_2(true, true, true, false, 8, null);
            restartComposer.U(5004770);
            // The dismiss lambda is rebuilt only when the onClosePopup slot (mask 112) reads 32,
            // meaning changed, or when nothing is stored yet. onActionHandle plays no part because
            // dismissal never uses it.
            int invalid = ($dirty & 112) == 32 ? 1 : notChanged;
            Object rememberedValue = restartComposer.C();
            if (invalid != 0 || rememberedValue == Composer.a.a()) {
                rememberedValue = (st.a_2) () -> popupMenu$lambda$0(onClosePopup);
                restartComposer.s(rememberedValue);
            }
            st.a_2 onDismissRequest = (st.a_2) rememberedValue;
            restartComposer.O();
            // menuModifier is captured by the content lambda and given both to the container and,
            // through CertificatePopupMenuItems, to the inner column, so whatever it carries
            // applies at both levels.
            i1.l_2 menuModifier = modifier2;
            c_2.c(popupAlignment, popupPosition, onDismissRequest, properties, d_2.d(-1689253881, true, new p_2() {
                public final void invoke(Composer contentComposer, int changed) {
                    // Same skip test as the other bodies: the low bits of changed equal 2 and the
                    // composer can skip.
                    if ((changed & 3) == 2 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-1689253881, changed, -1,
                                "com.server.auditor.ssh.client.ui.keyselector.components.NewCertificatePopupMenu.<anonymous> (NewCertificatePopupMenu.kt:47)");
                    }
                    // Each run of this content builds a new CertificatePopupMenuItems object with
                    // the current menuModifier and callbacks, wrapped under key 86457420.
                    y2_2.a(SizeKt.t(menuModifier, h_2.k(220)), g_2.c(h_2.k(20)),
                            ExtendedThemeAccessor.INSTANCE.getColors(contentComposer, 6).getPopupBackgroundColor(), 0L, 0.0F, h_2.k(3), null,
                            d_2.d(86457420, true, new CertificatePopupMenuItems(menuModifier, onClosePopup, onActionHandle), contentComposer, 54),
                            contentComposer, 12779520, 88);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54), restartComposer, $dirty << 3 & 112 | 27654, 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda captures the position and modifier after defaults were applied in
        // this call.
        final ScopeUpdateScope updateScope = restartComposer.j();
        if (updateScope != null) {
            long position = popupPosition;
            i1.l_2 modifier3 = modifier2;
            updateScope.a((given0, given1) -> popupMenu$lambda$3(position, onClosePopup, onActionHandle, modifier3, $changed, $default,
                    (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Dismiss handler: it only closes, with false, and sends no action.
     */
    private static final m0_2 popupMenu$lambda$0(l_2 $onClosePopup) {
        $onClosePopup.invoke(Boolean.FALSE);
        return m0_2.a;
    }

    /**
     * Restart path: re-calls popupMenu with the resolved position and modifier, $changed | 1
     * passed through j2_2.a, and the same $default.
     */
    private static final m0_2 popupMenu$lambda$3(long $popupPosition, l_2 $onClosePopup, l_2 $onActionHandle, i1.l_2 $modifier, int $changed, int $default, Composer $composer, int it) {
        popupMenu($popupPosition, $onClosePopup, $onActionHandle, $modifier, $composer, j2_2.a($changed | 1), $default);
        return m0_2.a;
    }
}
