/*
 * Draws a screen title: invoke casts its arguments and calls render, which looks up a string
 * resource through i_2.b and passes it to f3_2.b together with the title style from
 * ExtendedThemeAccessor's extended typography. The skip check at the top can end the group before
 * any lookup happens.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import l2.i_2;

import o0.f3_2;

import st.p_2;

final class BiometricKeyEditorTitle implements p_2 {

    public static final BiometricKeyEditorTitle INSTANCE = new BiometricKeyEditorTitle();

    BiometricKeyEditorTitle() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * changed & 3 equals 2 for inputs such as 2 or 6, and only then is composer.h() consulted; an
     * input of 0 or 1 always resolves and draws the title.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // ComposerKt.J() guards both this R call and the closing Q call; 124580652 is the key
        // BiometricKeyEditorComposables uses for this renderer.
        if (ComposerKt.J()) {
            ComposerKt.R(124580652, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyEditorScreenKt.lambda$124580652.<anonymous> (ComposeBiometricKeyEditorScreen.kt:275)");
        }
        // The text comes from Android string resources, so it follows the device locale, unlike
        // the literal labels passed by the button renderers.
        String title = i_2.b(R.string.edit_biometric_ssh_key_screen_title, composer, 6);
        ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
        f3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedThemeAccessor.getExtendedTypography(composer, 6).getTitleStyle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
