/*
 * Draws the label inside a TransparentTermiusButton row. It reads the sign_up_with_different_email
 * string resource and the button text style from ExtendedThemeAccessor, then passes both to
 * TextKt.b with the transparent button text colour. The singleton is registered in
 * WelcomeSignUpAlreadyHaveAnAccountComposables under key 394760409.
 */
package welcome.signup.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import cl.AppColors;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources_androidKt;

import o0.TextKt;

import q2.TextStyle;

import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.RowScope;

/* compiled from: WelcomeSignUpAlreadyHaveAnAccountScreen.kt */
final class SignUpWithDifferentEmailButtonLambda implements Function3 {
    public static final SignUpWithDifferentEmailButtonLambda INSTANCE = new SignUpWithDifferentEmailButtonLambda();

    /**
     * Casts the scope, composer and changed value before delegating. A non-Number changed throws
     * ClassCastException. The result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TransparentTermiusButton, Composer $composer, int $changed) {
        // Intrinsics.f receives the row scope receiver and its name before any other use of it.
        Intrinsics.f($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // The mask 17 tests bits 0 and 4. For example, 16 & 17 = 16 can skip when $composer.h() is
        // true, while 17 & 17 = 17 always draws.
        if (($changed & 17) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(394760409, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$394760409.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:254)");
        }
        String text = StringResources_androidKt.b(R.string.sign_up_with_different_email, $composer, 6);
        TextStyle textStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography($composer, 6).getButtonTextStyle();
        // Most arguments are left at their defaults. Only the text, the colour from
        // AppColors.getTransparentButtonTextColor() and the text style are supplied.
        TextKt.b(text, null, AppColors.getTransparentButtonTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 384, 0, 65530);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
