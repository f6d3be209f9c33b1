/*
 * Singleton composable body that shows "Remove all added tags." in the note color;
 * SentryDebuggerComposables exposes it as clearTagsNote and as clearTagsDescription.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

final class ClearTagsNoteContent implements p_2 {
    public static final ClearTagsNoteContent instance = new ClearTagsNoteContent();

    public final void render(Composer composer, int changed) {
        // The text call and both traced calls are skipped when changed & 3 is 2 and composer.h()
        // holds.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-940402, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-940402.<anonymous> (SentryDebuggerActivity.kt:211)");
        }
        // Passes 6 after composer, as RemoveTagNoteContent does, whereas the two breadcrumb notes
        // and TagsNoteContent pass 0.
        f3_2.b("Remove all added tags.", null, ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getNoteTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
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
