/*
 * Draws the "Close" icon that getStartScreenBackIcon and getDismissQuickConnectIcon return: d_2.a,
 * here m0.d_2, is applied to a_2.a.a() and passed to y0_2.b. FontStyleDismissLambda draws the same
 * icon under its own key.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import m0.d_2;

import o0.y0_2;

import st.p_2;

final class HelpDismissQuickConnectLambda implements p_2 {
    public static final HelpDismissQuickConnectLambda INSTANCE = new HelpDismissQuickConnectLambda();

    public final void invoke(Composer $composer, int $changed) {
        // If the low two bits of $changed read 2 and $composer.h() is true, as with $changed 2,
        // only $composer.K() runs and no icon is emitted.
        if (!(($changed & 3) == 2 && $composer.h())) {
            if (ComposerKt.J()) {
                ComposerKt.R(1551957607, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$1551957607.<anonymous> (HelpAndFeedbackScreen.kt:186)");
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
