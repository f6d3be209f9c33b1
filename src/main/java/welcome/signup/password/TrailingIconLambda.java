/*
 * Composes the element that WelcomeSignUpComposables exposes as the trailing icon. It makes one
 * y0_2.b call between an early skip check and an optional trace section keyed -808743142.
 */
package welcome.signup.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import k0.a_2;

import o0.y0_2;

import p1.s1_2;

final class TrailingIconLambda implements st.Function2 {
    public static final TrailingIconLambda INSTANCE = new TrailingIconLambda();

    TrailingIconLambda(){
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return dt.Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        // With bit 1 set, bit 0 clear and composer.h() true, composer.K() runs and nothing is
        // emitted.
        if ((i & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-808743142, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$-808743142.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:348)");
        }
        // The second and third arguments stay null, and 3120 and 4 are passed along with the
        // composer.
        y0_2.b(l0.a_2.a(a_2.a_3.a.a()), null, null, s1_2.b.h(), composer, 3120, 4);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
