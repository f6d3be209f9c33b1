/*
 * Draws a save action: invoke casts its two arguments and calls render, which either ends early on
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

final class BiometricKeyEditorSaveButton implements p_2 {

    public static final BiometricKeyEditorSaveButton INSTANCE = new BiometricKeyEditorSaveButton();

    BiometricKeyEditorSaveButton() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * With changed at 2 or 6, changed & 3 gives 2 and composer.h() decides whether to skip; with 0
     * or 1 the icon is always drawn.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // ComposerKt.J() guards both this R call and the Q call at the end; -919115760 matches the
        // key BiometricKeyEditorComposables gives d_2.b for this renderer.
        if (ComposerKt.J()) {
            ComposerKt.R(-919115760, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyEditorScreenKt.lambda$-919115760.<anonymous> (ComposeBiometricKeyEditorScreen.kt:320)");
        }
        y0_2.b(c_2.a(a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
