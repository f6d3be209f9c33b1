/*
 * Three-argument composable body that takes an i0_2 scope and draws "Configure & send Sentry test
 * event"; SentryDebuggerComposables returns it from both getConfigureButton and
 * sendTestEventButtonContent.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.f3_2;

import st.q_2;

import tt.t_2;

import x.i0_2;

final class ConfigureButtonContent implements q_2 {
    public static final ConfigureButtonContent instance = new ConfigureButtonContent();

    public final void render(i0_2 scope, Composer composer, int changed) {
        t_2.f(scope, "$this$TransparentTermiusButton");
        // Mask 0x11 tests only bits 0 and 4 of changed. Changed 16 or 18 can exit early when
        // composer.h() is true, while 17 or 0 always draws the label.
        if ((changed & 0x11) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1254074985, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-1254074985.<anonymous> (SentryDebuggerActivity.kt:230)");
        }
        f3_2.b("Configure & send Sentry test event", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((i0_2) scope, (Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
