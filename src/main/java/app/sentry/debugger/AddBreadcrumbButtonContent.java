/*
 * Stateless singleton composable body that draws the fixed label "Add breadcrumb";
 * SentryDebuggerComposables wraps its instance under key 16568583, the same key that the traced
 * call here reports.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

final class AddBreadcrumbButtonContent implements p_2 {
    public static final AddBreadcrumbButtonContent instance = new AddBreadcrumbButtonContent();

    public final void render(Composer composer, int changed) {
        // The early exit needs the low two bits of changed to be exactly 2 and composer.h() to be
        // true. Changed 6 qualifies because 6 & 3 is 2, while changed 3 gives 3 and always draws
        // the label.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(16568583, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$16568583.<anonymous> (SentryDebuggerActivity.kt:116)");
        }
        f3_2.b("Add breadcrumb", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
