/*
 * Singleton composable body that prints a fixed note saying added tags carry into all later Sentry
 * events, drawn in the note text color; it is exposed as tagsNote and as addTagDescription.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

final class TagsNoteContent implements p_2 {
    public static final TagsNoteContent instance = new TagsNoteContent();

    public final void render(Composer composer, int changed) {
        // Skips drawing when changed & 3 is 2, as with changed 6, and composer.h() returns true.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-165747572, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-165747572.<anonymous> (SentryDebuggerActivity.kt:170)");
        }
        // The color argument is fetched from ExtendedThemeAccessor with 6, and the int after
        // composer is 0, matching BreadcrumbsNoteContent.
        f3_2.b("Note that all added tags will be presented in all future Sentry events. To avoid this, you can remove added tags by the key name from the current Exception Logger scope or simply create a new one.", null, ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getNoteTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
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
