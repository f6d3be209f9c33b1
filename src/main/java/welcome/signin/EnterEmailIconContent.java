/*
 * Draws the icon from l0.a_2.a applied to k0.a_2.a_3.a.a(), tinted with s1_2.b.h(), for the
 * enter-email screen. WelcomeEnterEmailComposables stores it as emailIcon under key -39618813, the
 * only one of its three lambdas with a getter. ChooserIconContent makes the same call under its
 * own key.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.y0_2;

import p1.s1_2;

import st.p_2;

import u1.d_2;

final class EnterEmailIconContent implements p_2 {
    public static final EnterEmailIconContent INSTANCE = new EnterEmailIconContent();

    EnterEmailIconContent() {
    }

    /**
     * The method skips through K() when the two low bits of $changed equal 2 and h() is true; a
     * mask of 3 always draws.
     */
    public final void renderEmailIcon(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-39618813, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-39618813.<anonymous> (WelcomeSignInEnterEmailScreen.kt:325)");
        }
        d_2 icon = l0.a_2.a(k0.a_2.a_3.a.a());
        s1_2.a_2 colorsHolder = s1_2.b;
        y0_2.b(icon, null, null, colorsHolder.h(), $composer, 3120, 4);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderEmailIcon((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
