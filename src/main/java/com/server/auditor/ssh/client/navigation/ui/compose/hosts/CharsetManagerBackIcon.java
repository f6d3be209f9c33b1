/*
 * Draws the "Back" icon of the charset manager screen; unlike the chain host back icons it takes
 * its image from a_2.a_3.a.a() rather than the field a_2.a_3.a_4.a.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

final class CharsetManagerBackIcon implements st.p_2 {
    public static final CharsetManagerBackIcon instance = new CharsetManagerBackIcon();

    CharsetManagerBackIcon() {
    }

    public final void userId(Composer it, int $changed) {
        // Skip composition when nothing changed and the composer allows skipping
        if (($changed & 3) != 2 || !it.h()) {
            if (ComposerKt.J()) {
                // The key 24847050 matches the one ComposeCharsetManagerSingletons passes to d_2.b
                // for this instance.
                ComposerKt.R(24847050, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeCharsetManagerScreenKt.lambda$24847050.<anonymous> (ComposeCharsetManagerScreen.kt:72)");
            }
            y0_2.b(l0.a_2.a(a_2.a_3.a.a()), "Back", null, 0L, it, 48, 12);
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
        // A null obj2 passes the cast but fails on intValue with a NullPointerException.
        userId((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
