/*
 * Singleton callable whose typed invoke resolves R.string.choose_target through l2.i_2.b and
 * passes it, with AppTheme's title typography, to f3_2.b, while the generic invoke casts its
 * arguments, forwards them and returns Unit.a. ComposeDefaultSnippetHostsSelectSingletons wraps
 * INSTANCE as chooseTarget under key 2001113205.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppTheme;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.f3_2;

import kotlin.jvm.functions.Function2;

final class ChooseTargetLambda implements Function2 {
    public static final ChooseTargetLambda INSTANCE = new ChooseTargetLambda();

    ChooseTargetLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // changed = 2 with h() true ends at K, while changed = 1 or 3 runs the body.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(2001113205, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$2001113205.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:278)");
        }
        // Only the text, the style and composer are non-constant arguments here.
        f3_2.b(l2.i_2.b(R.string.choose_target, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
