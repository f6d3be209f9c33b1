/*
 * Draws the back-arrow icon for the reset-password screen. It uses the same icon, tint and integer
 * arguments as BackIconLambda and differs only in the key -1338522392 passed to ComposerKt.R.
 * invoke unboxes its arguments and returns Unit.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import material.IconKt;

import graphics.Color;

import icons.Icons;

import vectors.BackArrowKt;

import kotlin.jvm.functions.Function2;

final class ResetPasswordBackIconLambda implements Function2 {
    public static final ResetPasswordBackIconLambda INSTANCE = new ResetPasswordBackIconLambda();

    public final void drawResetPasswordBackIcon(Composer composer, int changed) {
        // Only masks whose low two bits equal 2 may skip drawing, e.g. changed = 6 gives 6 & 3 =
        // 2, while changed = 3 gives 3 and always draws.
        if((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if(ComposerKt.J()) {
            ComposerKt.R(-1338522392, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordScreenKt.lambda$-1338522392.<anonymous> (WelcomeSignInResetPasswordScreen.kt:258)");
        }
        IconKt.b(BackArrowKt.getBackArrow(Icons.AutoMirrored.a.a()), null, null, Color.b.h(), composer, 3120, 4);
        if(ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.drawResetPasswordBackIcon(((Composer)composer), ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
