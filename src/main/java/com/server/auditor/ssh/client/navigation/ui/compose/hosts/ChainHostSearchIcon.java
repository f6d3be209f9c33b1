/*
 * Draws the "Search" icon of the chain host select screen, taking its image from m0.i_2.a applied
 * to a_2.a.a(), whenever the change mask or the composer calls for it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

final class ChainHostSearchIcon implements st.p_2 {
    public static final ChainHostSearchIcon instance = new ChainHostSearchIcon();

    ChainHostSearchIcon() {
    }

    public final void userId(Composer it, int $changed) {
        // Skip composition when nothing changed and the composer allows skipping
        if (($changed & 3) != 2 || !it.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-1400738633, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainHostSelectScreenKt.lambda$-1400738633.<anonymous> (ComposeChainHostSelectScreen.kt:237)");
            }
            y0_2.b(m0.i_2.a(a_2.a.a()), "Search", null, 0L, it, 48, 12);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        // With $changed 1, 1 & 3 = 1 differs from 2, so the icon is drawn even if h() is true;
        // only a masked value of 2 together with h() true leads here.
        it.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        userId((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
