/*
 * Singleton composable body that draws the label "Clear breadcrumbs"; SentryDebuggerComposables
 * exposes it both as getClearBreadcrumbsButton and as clearBreadcrumbsTitle.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

final class ClearBreadcrumbsButtonContent implements p_2 {
    public static final ClearBreadcrumbsButtonContent instance = new ClearBreadcrumbsButtonContent();

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The traced key -2048511480 matches the one handed to d_2.b for clearBreadcrumbsButton.
        // This start call pairs with ComposerKt.Q() after the text, and ComposerKt.J() gates both
        // of them.
        if (ComposerKt.J()) {
            ComposerKt.R(-2048511480, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-2048511480.<anonymous> (SentryDebuggerActivity.kt:137)");
        }
        f3_2.b("Clear breadcrumbs", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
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
