/*
 * Function2 singleton that ComposableSingletonsWelcomeSignInKt wraps as pasteIcon. drawPasteIcon
 * passes the ic_welcome_code_paste drawable through j_2.b and then into y0_2.b with a SizeKt.p
 * modifier built from h_2.k(20), between trace calls keyed -1601569892.
 */
package welcome.signin;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import i1.Modifier;

import l2.j_2;

import o0.y0_2;

import p1.s1_2;

import kotlin.jvm.functions.Function2;

import u1.d_2;

final class PasteIconLambda implements Function2 {
    public static final PasteIconLambda INSTANCE = new PasteIconLambda();

    public final void drawPasteIcon(Composer composer, int $changed) {
        // The body is skipped only if $changed & 3 equals 2 (for example with 2 or 6) and
        // composer.h() is true.
        if (($changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1601569892, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$-1601569892.<anonymous> (WelcomeSignIn2FAScreen.kt:219)");
        }
        y0_2.b(j_2.b(d_2.k, R.drawable.ic_welcome_code_paste, composer, 54), null, SizeKt.p(Modifier.a_5, h_2.k(20)), s1_2.b.h(), composer, 3504, 0);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Throws ClassCastException unless p1 is a Composer and p2 is a Number.
        drawPasteIcon((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }
}
