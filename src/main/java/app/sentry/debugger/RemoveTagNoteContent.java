package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

/**
 * Description under the remove-tag control: tags are removed by key from the current scope. It is
 * drawn in the theme's note color.
 */
final class RemoveTagNoteContent implements p_2 {
    public static final RemoveTagNoteContent instance = new RemoveTagNoteContent();

    public final void render(Composer composer, int changed) {
        // Skipping needs (changed & 3) == 2 and composer.h() to be true. Changed 2 may skip,
        // changed 0 always draws.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(2064139661, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$2064139661.<anonymous> (SentryDebuggerActivity.kt:191)");
        }
        // The color comes through the composer, so it has to be read inside render.
        f3_2.b("Remove specific tag by it's key name from the current Exception Logger scope.", null, ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getNoteTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null changed throws NullPointerException when it is unboxed.
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
