/*
 * Supplies the sign-in text button label on the chooser screen. After checking its receiver and
 * the flag mask, the typed invoke resolves R.string.sign_in with i_2.b and reads the extended
 * button text style. It then calls f3_2.b with a padding modifier and the color s1_2.b.h() instead
 * of AppColors.getButtonTextColor().
 */
package welcome.signup.password;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import i1.Modifier;

import l2.i_2;

import o0.f3_2;

import p1.s1_2;

import q2.v0_2;

import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.i0_2;

final class ChooserSignInButtonLambda implements Function3 {
    public static final ChooserSignInButtonLambda INSTANCE = new ChooserSignInButtonLambda();

    ChooserSignInButtonLambda() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object num) {
        invoke((i0_2) scope, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(i0_2 $this$TextButton, Composer composer, int minutes) {
        Intrinsics.f($this$TextButton, "$this$TextButton");
        if ((minutes & 17) != 16 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-576237865, minutes, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$-576237865.<anonymous> (WelcomeSignUpChooserScreen.kt:404)");
            }
            String string = i_2.b(R.string.sign_in, composer, 6);
            v0_2 typography = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonTextStyle();
            // Unlike the two TransparentAppButton labels, a modifier from PaddingKt.k with
            // c3.h_2.k(5) fills the second argument. The flag ints also become 432 and 65528
            // rather than 384 and 65530.
            f3_2.b(string, PaddingKt.k(Modifier.a_5, c3.h_2.k(5), 0.0f, 2, null), s1_2.b.h(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 432, 0, 65528);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }
}
