/*
 * Function2 singleton whose invoke casts its arguments to a Composer and an int and runs
 * drawClipboardIcon. That method makes one y0_2.b call between ComposerKt trace calls keyed
 * -681314345, the same key ComposableSingletonsWelcomeSignInKt uses for clipboardIcon.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import o0.y0_2;

import p1.s1_2;

import kotlin.jvm.functions.Function2;

final class ClipboardIconLambda implements Function2 {
    public static final ClipboardIconLambda INSTANCE = new ClipboardIconLambda();

    public final void drawClipboardIcon(Composer $composer, int $changed) {
        // The body is skipped only when the low two bits of $changed are 2 (for example 6 & 3 = 2)
        // and h() returns true; a value such as 7 always runs the body.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-681314345, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$-681314345.<anonymous> (WelcomeSignIn2FAScreen.kt:316)");
        }
        y0_2.b(l0.a_2.a(k0.a_2.a_3.a.a()), null, null, s1_2.b.h(), $composer, 3120, 4);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        drawClipboardIcon((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }
}
