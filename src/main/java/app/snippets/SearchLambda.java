/*
 * It has the same body as SearchIconLambda and passes the value from m0.i_2.a and the text
 * "Search" to y0_2.b, but it is wrapped as search in ComposeDefaultSnippetHostsSelectSingletons
 * under key 441990691.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import o0.y0_2;

import kotlin.jvm.functions.Function2;

final class SearchLambda implements Function2 {
    public static final SearchLambda INSTANCE = new SearchLambda();

    SearchLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // changed = 6 also takes the K path when h() is true, because only its low two bits, 2,
        // are compared.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(441990691, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$441990691.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:293)");
        }
        y0_2.b(m0.i_2.a(k0.a_2.a.a()), "Search", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
