/*
 * Draws the "select charset" title of the charset manager screen, resolving
 * R.string.select_charset through l2.i_2.b and styling it with a_2.a.b(it, 6).h() from the app
 * theme before handing both to f3_2.b.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.a_2;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import o0.f3_2;

final class CharsetManagerTitle implements st.p_2 {
    public static final CharsetManagerTitle instance = new CharsetManagerTitle();

    CharsetManagerTitle() {
    }

    public final void userId(Composer it, int $changed) {
        // Skip composition when nothing changed and the composer allows skipping
        if (($changed & 3) != 2 || !it.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(703426313, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeCharsetManagerScreenKt.lambda$703426313.<anonymous> (ComposeCharsetManagerScreen.kt:63)");
            }
            f3_2.b(l2.i_2.b(R.string.select_charset, it, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, a_2.a.b(it, 6).h(), it, 0, 0, 65534);
            // When J() is true, Q runs and the method returns at once; both paths end the method
            // the same way, so the return inside this branch changes nothing else.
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
        userId((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
