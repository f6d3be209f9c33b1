/*
 * Singleton composable body whose only output is the text "Add tag"; its key 181375753 must stay
 * equal to the one passed to d_2.b for addTagButton in SentryDebuggerComposables.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

final class AddTagButtonContent implements p_2 {
    public static final AddTagButtonContent instance = new AddTagButtonContent();

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(181375753, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$181375753.<anonymous> (SentryDebuggerActivity.kt:165)");
        }
        f3_2.b("Add tag", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    /**
     * Unboxes its Object arguments, so a changed that is not a Number fails with
     * ClassCastException; a completed call always returns m0_2.a.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
