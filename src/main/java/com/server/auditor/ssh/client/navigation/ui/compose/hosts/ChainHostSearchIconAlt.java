/*
 * A second "Search" icon for the chain host select screen, drawn the same way as
 * ChainHostSearchIcon but registered under group key 2019066195, which
 * ComposeChainHostSelectSingletons also uses.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

final class ChainHostSearchIconAlt implements st.p_2 {
    public static final ChainHostSearchIconAlt instance = new ChainHostSearchIconAlt();

    ChainHostSearchIconAlt() {
    }

    public final void userId(Composer it, int $changed) {
        // Skip composition when nothing changed and the composer allows skipping
        if (($changed & 3) != 2 || !it.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(2019066195, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainHostSelectScreenKt.lambda$2019066195.<anonymous> (ComposeChainHostSelectScreen.kt:180)");
            }
            // The composer it is passed through so the icon is drawn into the same composition
            // that invoked this method.
            y0_2.b(m0.i_2.a(a_2.a.a()), "Search", null, 0L, it, 48, 12);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        it.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The outcome of userId is not used; m0_2.a is returned after it, so callers get the same
        // object whether the icon was drawn or skipped.
        userId((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
