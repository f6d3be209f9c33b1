/*
 * Supplies the label of the button that continues without sync, built the same way as
 * ChooserEmailButtonLambda but from R.string.welcome_continue_no_sync_and_ai. The typed invoke
 * checks its receiver, resolves the string with i_2.b, and reads the button text style from
 * ExtendedThemeAccessor. It then hands the string, AppColors.getButtonTextColor() and the style to
 * f3_2.b. The generic invoke only casts and forwards.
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

final class ChooserNoSyncButtonLambda implements Function3 {
    public static final ChooserNoSyncButtonLambda INSTANCE = new ChooserNoSyncButtonLambda();

    ChooserNoSyncButtonLambda() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object num) {
        invoke((i0_2) scope, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(i0_2 $this$TransparentAppButton, Composer composer, int minutes) {
        Intrinsics.f($this$TransparentAppButton, "$this$TransparentAppButton");
        // With minutes = 48, 48 & 17 = 16, so composer.h() decides between composer.K() and the
        // body. Any value with bit 0 set masks to something other than 16 and runs the body.
        if ((minutes & 17) != 16 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(349491917, minutes, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$349491917.<anonymous> (WelcomeSignUpChooserScreen.kt:364)");
            }
            String string = i_2.b(R.string.welcome_continue_no_sync_and_ai, composer, 6);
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
