/*
 * Draws a back-arrow icon as a stateless two-argument function singleton, where invoke unboxes the
 * composer and change mask and passes them to drawBackIcon. That method may return early;
 * otherwise it draws the icon between J-guarded R and Q calls keyed 1524497272.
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

final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    public final void drawBackIcon(Composer composer, int changed) {
        // With changed = 2, (2 & 3) == 2, so composer.h() decides the early return; with changed =
        // 0 or 1 the test fails and the icon is drawn.
        if((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if(ComposerKt.J()) {
            ComposerKt.R(1524497272, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$1524497272.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:158)");
        }
        IconKt.b(BackArrowKt.getBackArrow(Icons.AutoMirrored.a.a()), null, null, Color.b.h(), composer, 3120, 4);
        if(ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.drawBackIcon(((Composer)composer), ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
