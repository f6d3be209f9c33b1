/*
 * Draws a screen title: invoke casts its arguments and calls render, which resolves a string
 * resource with i_2.b and hands it to f3_2.b along with the title style from
 * ExtendedThemeAccessor's extended typography. On the skip path neither the lookup nor the drawing
 * runs.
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

final class BiometricKeyGeneratorTitle implements p_2 {

    public static final BiometricKeyGeneratorTitle INSTANCE = new BiometricKeyGeneratorTitle();

    BiometricKeyGeneratorTitle() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return m0_2.a;
    }

    /**
     * Inputs of 2 or 6 give changed & 3 equal to 2, which lets composer.h() choose the skip;
     * inputs of 0 or 1 always draw.
     */
    public final void render(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // ComposerKt.J() guards this R call and the Q call at the end alike; 1586705890 is the key
        // BiometricKeyGeneratorComposables passes to d_2.b.
        if (ComposerKt.J()) {
            ComposerKt.R(1586705890, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyGeneratorScreenKt.lambda$1586705890.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:140)");
        }
        // This is a resource lookup, so the title is localised, whereas the save renderer passes a
        // fixed string.
        String title = i_2.b(R.string.create_biometric_ssh_key_screen_title, composer, 6);
        ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
        f3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedThemeAccessor.getExtendedTypography(composer, 6).getTitleStyle(), composer, 0, 0, 65534);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
