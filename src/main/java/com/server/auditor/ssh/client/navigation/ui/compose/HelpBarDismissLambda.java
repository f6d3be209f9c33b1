/*
 * Draws a "Back" icon for the licence screen's bar: l0.a_2.a is applied to a_2.a_3.a.a(), and the
 * result goes to y0_2.b. HelpNavDismissLambda draws exactly the same; only the key -1728568850 and
 * the trace label set them apart.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

import st.p_2;

final class HelpBarDismissLambda implements p_2 {
    public static final HelpBarDismissLambda INSTANCE = new HelpBarDismissLambda();

    public final void invoke(Composer $composer, int $changed) {
        if (!(($changed & 3) == 2 && $composer.h())) {
            if (ComposerKt.J()) {
                ComposerKt.R(-1728568850, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-1728568850.<anonymous> (HelpAndFeedbackScreen.kt:281)");
            }
            // l0.a_2 is written fully qualified because the imported a_2 already names k0.a_2 in
            // this file.
            y0_2.b(l0.a_2.a(a_2.a_3.a.a()), "Back", null, 0L, $composer, 48, 12);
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
