/*
 * Emits one y0_2.b call, bracketed by ComposerKt.R and ComposerKt.Q under key -108172056 when
 * ComposerKt.J() is true; invoke casts to Composer, unboxes the Number and returns m0_2.a.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.y0_2;

import p1.s1_2;

final class VerifyByEmailLambda1 implements st.p_2 {
    public static final VerifyByEmailLambda1 instance = new VerifyByEmailLambda1();

    public final void render(Composer composer, int i) {
        // When the low two bits of i equal 2 and composer.h() is true, only composer.K() runs and
        // nothing is emitted.
        if ((i & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-108172056, i, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$-108172056.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:285)");
        }
        y0_2.b(l0.a_2.a(k0.a_2.a_3.a.a()), null, null, s1_2.b.h(), composer, 3120, 4);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
