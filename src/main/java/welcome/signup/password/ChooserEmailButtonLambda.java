/*
 * Supplies the label of the continue-with-email button as a Function3. Its typed invoke receives
 * the button scope, resolves R.string.continue_with_email_title through i_2.b, and takes the
 * button text style from the extended typography. It passes both, with
 * AppColors.getButtonTextColor(), to f3_2.b. The generic invoke casts its three arguments and
 * returns Unit.INSTANCE.
 */
package welcome.signup.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import cl.AppColors;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.i_2;

import o0.f3_2;

import q2.v0_2;

import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.i0_2;

final class ChooserEmailButtonLambda implements Function3 {
    public static final ChooserEmailButtonLambda INSTANCE = new ChooserEmailButtonLambda();

    ChooserEmailButtonLambda() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object num) {
        invoke((i0_2) scope, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(i0_2 $this$TransparentAppButton, Composer composer, int i) {
        // Intrinsics.f is given the receiver and its name before anything else runs.
        Intrinsics.f($this$TransparentAppButton, "$this$TransparentAppButton");
        // Three-argument lambdas test the mask 17. For example, i = 16 or 18 gives 16 and defers
        // to composer.h(), while i = 17 gives 17 and runs the body.
        if ((i & 17) != 16 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(41490966, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$41490966.<anonymous> (WelcomeSignUpChooserScreen.kt:344)");
            }
            String string = i_2.b(R.string.continue_with_email_title, composer, 6);
            v0_2 typography = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonTextStyle();
            f3_2.b(string, null, AppColors.getButtonTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 384, 0, 65530);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }
}
