/*
 * Singleton callable whose typed invoke passes the value from l0.a_2.a and the text "Back" to
 * y0_2.b, while the generic invoke casts its arguments, forwards them and returns Unit.a.
 * ComposeDefaultSnippetHostsSelectSingletons wraps INSTANCE as backIconHosts under key 1926801492.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import o0.y0_2;

import kotlin.jvm.functions.Function2;

final class BackIconHostsLambda implements Function2 {
    public static final BackIconHostsLambda INSTANCE = new BackIconHostsLambda();

    BackIconHostsLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // R runs only when J() is true, and Q is guarded by the same test after y0_2.b, so the two
        // stay paired.
        if (ComposerKt.J()) {
            ComposerKt.R(1926801492, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$1926801492.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:285)");
        }
        y0_2.b(l0.a_2.a(k0.a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
