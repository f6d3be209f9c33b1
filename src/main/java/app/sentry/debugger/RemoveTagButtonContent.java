package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.f3_2;

import st.p_2;

/**
 * Plain label for the control that removes a single tag by key.
 */
final class RemoveTagButtonContent implements p_2 {
    public static final RemoveTagButtonContent instance = new RemoveTagButtonContent();

    public final void render(Composer composer, int changed) {
        // Only (changed & 3) == 2 together with composer.h() skips drawing. Changed 2 qualifies,
        // changed 0 or 1 never does.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1883704310, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-1883704310.<anonymous> (SentryDebuggerActivity.kt:186)");
        }
        f3_2.b("Remove specific tag", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxing a null changed throws NullPointerException.
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
