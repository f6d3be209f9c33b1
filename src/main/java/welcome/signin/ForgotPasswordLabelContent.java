/*
 * Draws a label inside a button scope, passing the forgot_password string, the colour from
 * ChainHostsCopier.getTextColor() and the extended typography's button text style to o0.f3_2.b.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.colors.ChainHostsCopier;
import x.TermiusButtonScope;
import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class ForgotPasswordLabelContent implements Function3 {
    public static final ForgotPasswordLabelContent INSTANCE = new ForgotPasswordLabelContent();

    ForgotPasswordLabelContent() {
    }

    public final void invoke(TermiusButtonScope $this$TransparentTermiusButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // The body runs when changed masked with 17 is not 16, or when composer.h() is false. For
        // example, changed = 17 always draws, while changed = 16 defers to composer.h(). Otherwise
        // only composer.K() runs.
        if ((changed & 17) != 16 || !composer.h()) {
            if (ComposerKt.J()) {
                // Key -1199718231 matches the one WelcomeSignInSingletons registers for this
                // content.
                ComposerKt.R(-1199718231, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$-1199718231.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:428)");
            }
            o0.f3_2.b(StringResources_androidKt.b(R.string.forgot_password, composer, 6), null, ChainHostsCopier.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonTextStyle(), composer, 384, 0, 65530);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        invoke((TermiusButtonScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
