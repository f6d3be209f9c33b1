/*
 * Draws the label of a button row in Compose. It resolves the continue_title string through i_2.b
 * and passes it to f3_2.b with the button text style from the extended typography. An early return
 * skips the work when the flags allow it, and optional trace calls surround the body.
 */
package welcome.signup.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import l2.i_2;

import o0.f3_2;

import tt.Intrinsics;

import x.i0_2;

final class ContinueButtonLambda implements st.Function3 {
    public static final ContinueButtonLambda INSTANCE = new ContinueButtonLambda();

    ContinueButtonLambda(){
    }

    /**
     * Bridges the generic three-argument call by casting the scope and composer and unboxing the
     * flag integer.
     */
    @Override
    public Object invoke(Object rowScope, Object composer, Object num) {
        invoke((i0_2) rowScope, (Composer) composer, ((Number) num).intValue());
        return dt.Unit.a;
    }

    public final void invoke(i0_2 BlueTermiusButton, Composer composer, int i) {
        Intrinsics.f(BlueTermiusButton, "$this$BlueTermiusButton");
        // 17 selects bits 0 and 4 of i; when only bit 4 is set and composer.h() is true,
        // composer.K() runs and the label is not drawn.
        if ((i & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        // The key 934462339 equals the one WelcomeSignUpComposables registers this lambda under.
        if (ComposerKt.J()) {
            ComposerKt.R(934462339, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$934462339.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:326)");
        }
        String title = i_2.b(R.string.continue_title, composer, 6);
        // Only the title and the text style are given; every other argument is a null, zero or
        // false placeholder.
        f3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonTextStyle(), composer, 0, 0, 65534);
        // Closes the trace section opened at the start, under the same ComposerKt.J() check.
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
