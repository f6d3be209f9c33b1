/*
 * Draws one icon, taken from l0.a_2.a applied to k0.a_2.a_3.a.a() and tinted with s1_2.b.h(). The
 * singleton is stored as chooserIcon under key -254007299. EnterEmailIconContent makes the
 * identical y0_2.b call under its own key.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.y0_2;

import p1.s1_2;

import st.p_2;

import u1.d_2;

final class ChooserIconContent implements p_2 {
    public static final ChooserIconContent INSTANCE = new ChooserIconContent();

    ChooserIconContent() {
    }

    /**
     * The method returns through K() without drawing when ($changed & 3) is 2, for example a mask
     * of 6, and h() returns true.
     */
    public final void renderChooserIcon(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-254007299, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-254007299.<anonymous> (WelcomeSignInChooserScreen.kt:391)");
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
        renderChooserIcon((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
