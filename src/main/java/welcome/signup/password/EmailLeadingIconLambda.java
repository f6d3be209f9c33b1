/*
 * Supplies the leading icon for the email field. The typed invoke passes the value from
 * l0.a_2.a(a_2.a_3.a.a()) and the color s1_2.b.h() to y0_2.b, unless the flag mask and
 * composer.h() route it to composer.K().
 */
package welcome.signup.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import k0.a_2;

import o0.y0_2;

import p1.s1_2;

import kotlin.jvm.functions.Function2;

final class EmailLeadingIconLambda implements Function2 {
    public static final EmailLeadingIconLambda INSTANCE = new EmailLeadingIconLambda();

    EmailLeadingIconLambda() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // A masked value of 2 with composer.h() true skips y0_2.b. For example, i = 3 gives 3 and
        // calls it.
        if ((i & 3) != 2 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-26319295, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$-26319295.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:305)");
            }
            y0_2.b(l0.a_2.a(a_2.a_3.a.a()), null, null, s1_2.b.h(), composer, 3120, 4);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            composer.K();
        }
    }
}
