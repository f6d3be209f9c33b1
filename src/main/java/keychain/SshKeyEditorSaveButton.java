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

final class SshKeyEditorSaveButton implements p_2 {

    public static final SshKeyEditorSaveButton INSTANCE = new SshKeyEditorSaveButton();

    SshKeyEditorSaveButton() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * changed & 3 equals 2 for inputs like 2 or 6, and only then is composer.h() checked; 0 or 1
     * always draws.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // ComposerKt.J() guards this R call and the Q call at the end; 1263575299 is this
        // renderer's key in SshKeyEditorComposables.
        if (ComposerKt.J()) {
            ComposerKt.R(1263575299, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyEditorScreenKt.lambda$1263575299.<anonymous> (ComposeSshKeyEditorScreen.kt:357)");
        }
        y0_2.b(c_2.a(a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
