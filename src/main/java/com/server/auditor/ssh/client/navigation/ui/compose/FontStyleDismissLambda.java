/*
 * Draws the font-style dialog's dismiss icon: d_2.a, here m0.d_2, is applied to a_2.a.a(), and the
 * result goes to y0_2.b with the label "Close". The drawing is the same as
 * HelpDismissQuickConnectLambda's; only the key and the trace label differ.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import m0.d_2;

import o0.y0_2;

import st.p_2;

final class FontStyleDismissLambda implements p_2 {
    public static final FontStyleDismissLambda INSTANCE = new FontStyleDismissLambda();

    public final void invoke(Composer $composer, int $changed) {
        // With $changed 2 or 6, whose low two bits are 2, nothing is drawn if $composer.h() is
        // true; $composer.K() runs instead.
        if (!(($changed & 3) == 2 && $composer.h())) {
            if (ComposerKt.J()) {
                ComposerKt.R(-32495370, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$FontStyleDialogKt.lambda$-32495370.<anonymous> (FontStyleDialog.kt:111)");
            }
            y0_2.b(d_2.a(a_2.a.a()), "Close", null, 0L, $composer, 48, 12);
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        $composer.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
