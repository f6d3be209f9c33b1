/*
 * Renders the back-to-login label inside a row scope as a stateless three-argument function
 * singleton. invoke casts the scope, composer and boxed mask and hands them to
 * drawBackToLoginButton. That method may return early; otherwise it emits one TextKt.b call with
 * the localized string, styled by the extended typography's button label.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import app.theme.ExtendedThemeAccessor;

import kotlin.Unit;

import resources.StringResources_androidKt;

import material.TextKt;

import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import layout.RowScope;

final class BackToLoginButtonLambda implements Function3 {
    public static final BackToLoginButtonLambda INSTANCE = new BackToLoginButtonLambda();

    public final void drawBackToLoginButton(RowScope BlueTermiusButton, Composer composer, int changed) {
        Intrinsics.f(BlueTermiusButton, "$this$BlueTermiusButton");
        // The mask 17 tests bits 0 and 4: changed = 16 gives 16 & 17 = 16, so composer.h() decides
        // the early return, while changed = 17 gives 17 and the label is always rendered.
        if((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if(ComposerKt.J()) {
            ComposerKt.R(-132415505, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$-132415505.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:138)");
        }
        TextKt.b(StringResources_androidKt.b(R.string.welcome_reset_encryption_password_back_to_login, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonLabel(), composer, 0, 0, 65534);
        if(ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.drawBackToLoginButton(((RowScope)scope), ((Composer)composer), ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
