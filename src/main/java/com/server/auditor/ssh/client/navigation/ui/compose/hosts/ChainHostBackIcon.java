/*
 * Draws the "Back" icon of the chain host select screen as a function of a Composer and an int
 * change mask, which invoke unboxes before calling userId.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

final class ChainHostBackIcon implements st.p_2 {
    public static final ChainHostBackIcon instance = new ChainHostBackIcon();

    ChainHostBackIcon() {
    }

    public final void userId(Composer it, int $changed) {
        // Skip composition when nothing changed and the composer allows skipping
        if (($changed & 3) != 2 || !it.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(1665320386, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainHostSelectScreenKt.lambda$1665320386.<anonymous> (ComposeChainHostSelectScreen.kt:172)");
            }
            y0_2.b(l0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, it, 48, 12);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        // Reached only when the low two bits of $changed equal 2 and h() is true: $changed 6 gives
        // 6 & 3 = 2, so K() runs and nothing is drawn.
        it.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        userId((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
