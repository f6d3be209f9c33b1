/*
 * A second "Back" icon for the chain host select screen, drawn like ChainHostBackIcon but under
 * its own group key, 404811344, which ComposeChainHostSelectSingletons also passes to d_2.b.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

final class ChainHostBackIconAlt implements st.p_2 {
    public static final ChainHostBackIconAlt instance = new ChainHostBackIconAlt();

    ChainHostBackIconAlt() {
    }

    public final void userId(Composer it, int $changed) {
        // Skip composition when nothing changed and the composer allows skipping
        if (($changed & 3) != 2 || !it.h()) {
            // When ComposerKt.J() is true, R receives the group key and $changed before the icon
            // is drawn, and Q follows the drawing; otherwise both calls are skipped.
            if (ComposerKt.J()) {
                ComposerKt.R(404811344, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainHostSelectScreenKt.lambda$404811344.<anonymous> (ComposeChainHostSelectScreen.kt:295)");
            }
            y0_2.b(l0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, it, 48, 12);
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
        // obj2 must be a Number, so any other type throws ClassCastException here.
        userId((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
