/*
 * Singleton composable body that prints a fixed explanation of clearing breadcrumbs in the note
 * text color; it is exposed as clearBreadcrumbsNote and as clearBreadcrumbsDescription.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

final class ClearBreadcrumbsNoteContent implements p_2 {
    public static final ClearBreadcrumbsNoteContent instance = new ClearBreadcrumbsNoteContent();

    public final void render(Composer composer, int changed) {
        // For changed 2 or 6 the low bits are 2, so when composer.h() is true the method returns
        // right after composer.K(). Changed 0, 1 or 3 always reaches the text.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1899332491, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$1899332491.<anonymous> (SentryDebuggerActivity.kt:142)");
        }
        f3_2.b("Clear all added breadcrumbs from the current Exception Logger scope. This means that the all add breadcrumbs will be presented in all future Sentry events.", null, ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getNoteTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    /**
     * Returns m0_2.a whatever the inputs are.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
