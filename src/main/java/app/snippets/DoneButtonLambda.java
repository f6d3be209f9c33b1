/*
 * Singleton three-argument callable whose typed invoke resolves R.string.done through l2.i_2.b and
 * passes it, with AppTheme's button typography, to f3_2.b, while the generic invoke casts its
 * arguments, forwards them and returns Unit.a. ComposeExecuteSnippetConnectionsSingletons wraps
 * INSTANCE as doneButton under key -1274020093.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppTheme;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.f3_2;

import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.i0_2;

final class DoneButtonLambda implements Function3 {
    public static final DoneButtonLambda INSTANCE = new DoneButtonLambda();

    DoneButtonLambda() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((i0_2) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(i0_2 rowScope, Composer composer, int changed) {
        Intrinsics.f(rowScope, "$this$AccentExampleButton");
        // changed = 16 with h() true ends at K, and any value with bit 0 set or bit 4 clear runs
        // the body.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            // The trace key matches the one used when this lambda is wrapped.
            ComposerKt.R(-1274020093, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeExecuteSnippetConnectionsScreenKt.lambda$-1274020093.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:215)");
        }
        f3_2.b(l2.i_2.b(R.string.done, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
