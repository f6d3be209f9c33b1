/*
 * Draws a save action: invoke casts the composer and unboxes the flag integer, then render either
 * ends early on the skip path or calls y0_2.b with the c_2.a icon and the literal label "Save".
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import k0.a_2;

import m0.c_2;

import o0.y0_2;

import st.p_2;

final class BiometricKeyGeneratorSaveButton implements p_2 {

    public static final BiometricKeyGeneratorSaveButton INSTANCE = new BiometricKeyGeneratorSaveButton();

    BiometricKeyGeneratorSaveButton() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * changed & 3 is 2 for inputs like 2 or 6, and only then does composer.h() get a say; 0 or 1
     * always goes on to draw.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The R call here and the Q call at the end share the ComposerKt.J() guard; 387117263
        // matches the key in BiometricKeyGeneratorComposables.
        if (ComposerKt.J()) {
            ComposerKt.R(387117263, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyGeneratorScreenKt.lambda$387117263.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:162)");
        }
        y0_2.b(c_2.a(a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
