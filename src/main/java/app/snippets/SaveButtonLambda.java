/*
 * Singleton callable whose typed invoke passes the value from m0.c_2.a and the text "Save" to
 * y0_2.b, while the generic invoke casts its arguments, forwards them and returns Unit.a.
 * ComposeDefaultSnippetHostsSelectSingletons wraps INSTANCE as saveButton under key -1856896470.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import o0.y0_2;

import kotlin.jvm.functions.Function2;

final class SaveButtonLambda implements Function2 {
    public static final SaveButtonLambda INSTANCE = new SaveButtonLambda();

    SaveButtonLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // With bit 1 set, bit 0 clear and h() true, it calls K and returns before y0_2.b.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1856896470, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$-1856896470.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:397)");
        }
        y0_2.b(m0.c_2.a(k0.a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
