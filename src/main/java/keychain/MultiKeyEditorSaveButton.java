/*
 * Draws a save action: invoke casts the composer and unboxes the flags, and render either takes
 * the skip path or calls y0_2.b with the c_2.a icon and the literal label "Save".
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import m0.c_2;

import o0.y0_2;

import st.p_2;

final class MultiKeyEditorSaveButton implements p_2 {

    public static final MultiKeyEditorSaveButton INSTANCE = new MultiKeyEditorSaveButton();

    MultiKeyEditorSaveButton() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * changed & 3 is 2 for inputs like 2 or 6, and only then is composer.h() checked; 0 or 1
     * always draws.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The same ComposerKt.J() check guards this R call and the Q call at the end; -837521317
        // matches the key in MultiKeyEditorComposables.
        if (ComposerKt.J()) {
            ComposerKt.R(-837521317, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeMultiKeyEditorScreenKt.lambda$-837521317.<anonymous> (ComposeMultiKeyEditorScreen.kt:152)");
        }
        y0_2.b(c_2.a(a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
