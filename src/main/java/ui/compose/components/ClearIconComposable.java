/*
 * Renders one icon by passing m0.i_2.a applied to k0.a_2.a.a() into y0_2.b, with no arguments of
 * its own. The single shared INSTANCE serves as a stateless composable body, and invoke adapts the
 * generic two-argument call to Content.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import o0.y0_2;

import st.p_2;

import dt.m0_2;

final class ClearIconComposable implements p_2 {
    public static final ClearIconComposable INSTANCE = new ClearIconComposable();

    public final void Content(Composer composer, int changed) {
        // Nothing to recompose when the inputs are unchanged
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-682798037, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-682798037.<anonymous> (TermiusSearchField.kt:80)");
        }
        y0_2.b(m0.i_2.a(k0.a_2.a.a()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
