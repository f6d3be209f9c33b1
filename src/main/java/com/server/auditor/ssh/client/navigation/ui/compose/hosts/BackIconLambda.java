/*
 * Composable content that ComposeChainHostEditorComposables wraps under key -982486091: invoke
 * unboxes the change mask and runs content, which passes an Icons value, through l0.a_2.a, and the
 * literal "Back" to y0_2.b.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import k0.Icons;
import o0.y0_2;
import kotlin.jvm.functions.Function2;

final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // With changed = 6, 6 & 3 = 2, so if composer.h() also returns true, composer.K() runs and
        // the rest is skipped; changed = 7 gives 3 and always carries on.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-982486091, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainHostEditorScreenKt.lambda$-982486091.<anonymous> (ComposeChainHostEditorScreen.kt:116)");
        }
        y0_2.b(l0.a_2.a(Icons.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
