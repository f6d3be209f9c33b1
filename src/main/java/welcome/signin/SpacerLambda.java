/*
 * Function2 singleton wrapped as spacer by ComposableSingletonsWelcomeSignInKt. Its body makes one
 * k0_2.a call with a SizeKt.p modifier built from h_2.k(20), between trace calls keyed
 * -1047794182.
 */
package welcome.signin;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import dt.Unit;

import i1.Modifier;

import kotlin.jvm.functions.Function2;

import x.k0_2;

final class SpacerLambda implements Function2 {
    public static final SpacerLambda INSTANCE = new SpacerLambda();

    public final void drawSpacer(Composer $composer, int $changed) {
        // With $changed 10, 10 & 3 = 2, so the body is skipped if h() is true; 11 gives 3 and
        // always runs the body.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1047794182, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$-1047794182.<anonymous> (WelcomeSignIn2FAScreen.kt:210)");
        }
        k0_2.a(SizeKt.p(Modifier.a_5, h_2.k(20)), $composer, 6);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        drawSpacer((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }
}
