/*
 * Singleton composable body that shows a fixed note saying breadcrumbs carry into later Sentry
 * events, drawn in the note text color from ExtendedThemeAccessor.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

final class BreadcrumbsNoteContent implements p_2 {
    public static final BreadcrumbsNoteContent instance = new BreadcrumbsNoteContent();

    public final void render(Composer composer, int changed) {
        // Uses the same bypass rule as the button bodies: changed & 3 must equal 2 and
        // composer.h() must be true, otherwise the note is drawn.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-330554742, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-330554742.<anonymous> (SentryDebuggerActivity.kt:121)");
        }
        // The third argument carries the note color instead of 0L, and the int after composer is 0
        // here, while the button labels pass 6.
        f3_2.b("Note that all added breadcrumbs will be presented in all future Sentry events. To avoid this, you can clear all added breadcrumbs from the current Exception Logger scope or simply create a new one.", null, ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getNoteTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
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
