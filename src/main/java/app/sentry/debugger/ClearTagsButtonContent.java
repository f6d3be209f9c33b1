/*
 * Singleton composable body that emits the label "Clear tags"; it is registered in
 * SentryDebuggerComposables under key 346182923, the same number its traced call reports.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

final class ClearTagsButtonContent implements p_2 {
    public static final ClearTagsButtonContent instance = new ClearTagsButtonContent();

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(346182923, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$346182923.<anonymous> (SentryDebuggerActivity.kt:206)");
        }
        f3_2.b("Clear tags", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    /**
     * Casts the first argument to Composer and the second to Number. A null changed throws
     * NullPointerException at intValue before render runs, and a completed call always returns
     * m0_2.a.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
