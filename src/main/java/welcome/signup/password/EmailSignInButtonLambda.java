/*
 * Supplies the sign-in text button label on the enter-email screen, matching
 * ChooserSignInButtonLambda call for call except for its key 219763617. The typed invoke checks
 * its receiver with Intrinsics.f, applies the mask 17 test, and resolves R.string.sign_in through
 * i_2.b. It reads the extended button text style and passes the string, padding modifier, color
 * s1_2.b.h() and style to f3_2.b.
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

final class EmailSignInButtonLambda implements Function3 {
    public static final EmailSignInButtonLambda INSTANCE = new EmailSignInButtonLambda();

    EmailSignInButtonLambda() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object num) {
        invoke((i0_2) scope, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(i0_2 $this$TextButton, Composer composer, int i) {
        Intrinsics.f($this$TextButton, "$this$TextButton");
        // An i of 16 masks to 16 and leaves the choice to composer.h(), while i = 1 masks to 1 and
        // runs the body.
        if ((i & 17) != 16 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(219763617, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$219763617.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:322)");
            }
            String string = i_2.b(R.string.sign_in, composer, 6);
            v0_2 typography = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonTextStyle();
            f3_2.b(string, PaddingKt.k(Modifier.a_5, c3.h_2.k(5), 0.0f, 2, null), s1_2.b.h(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 432, 0, 65528);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }
}
