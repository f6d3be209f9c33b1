/*
 * Draws a single icon for the already-have-an-account top bar. It passes the image from l0.a_2.a
 * and the colour Color.b.h() to IconKt.b, and leaves the early skip to the $changed test. The
 * singleton is registered under key 249727512.
 */
package welcome.signup.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import k0.a_2;

import o0.IconKt;

import p1.Color;

import kotlin.jvm.functions.Function2;

/* compiled from: WelcomeSignUpAlreadyHaveAnAccountScreen.kt */
final class AlreadyHaveAccountTopBarIconLambda implements Function2 {
    public static final AlreadyHaveAccountTopBarIconLambda INSTANCE = new AlreadyHaveAccountTopBarIconLambda();

    /**
     * Casts and forwards; a non-Number changed throws ClassCastException. The result is always
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips only when $changed & 3 equals 2 and $composer.h() is true. For example, $changed
        // of 2 qualifies.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(249727512, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$249727512.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:275)");
        }
        IconKt.b(l0.a_2.a(a_2.a_3.a.a()), null, null, Color.b.h(), $composer, 3120, 4);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
