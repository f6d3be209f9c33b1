/*
 * Composable content wrapped by ComposeChainHostEditorComposables under key 286049028; content
 * hands Icons.b_2.a, through m0.c_2.a, and the literal "Save" to y0_2.b.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import k0.Icons;
import m0.c_2;
import o0.y0_2;
import kotlin.jvm.functions.Function2;

final class SaveIconLambda implements Function2 {
    public static final SaveIconLambda INSTANCE = new SaveIconLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Low bits 2 with composer.h() true skip straight to composer.K().
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(286049028, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainHostEditorScreenKt.lambda$286049028.<anonymous> (ComposeChainHostEditorScreen.kt:124)");
        }
        // Same call shape as BackIconLambda, including the trailing 48 and 12; only the Icons
        // value, its wrapper and the label differ.
        y0_2.b(c_2.a(Icons.b_2.a), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
