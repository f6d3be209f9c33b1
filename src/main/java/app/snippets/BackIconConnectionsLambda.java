/*
 * Singleton callable whose typed invoke passes the value from m0.d_2.a and the text "Back" to
 * y0_2.b, while the generic invoke casts its arguments, forwards them and returns Unit.a.
 * ComposeExecuteSnippetConnectionsSingletons wraps INSTANCE under key -2052272707, which is also
 * the key the trace call uses.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import o0.y0_2;

import kotlin.jvm.functions.Function2;

final class BackIconConnectionsLambda implements Function2 {
    public static final BackIconConnectionsLambda INSTANCE = new BackIconConnectionsLambda();

    BackIconConnectionsLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // Only bits 0 and 1 of changed are tested, so changed = 2 with h() true calls K and
        // returns early.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-2052272707, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeExecuteSnippetConnectionsScreenKt.lambda$-2052272707.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:117)");
        }
        y0_2.b(m0.d_2.a(k0.a_2.a.a()), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
