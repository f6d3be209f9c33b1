/*
 * Renders the inside of a sign-in button: the AppleIcon image tinted with s1_2.b.g(), a gap from
 * k0_2.a, then the continue_with_apple string in the extended button text style, colored with
 * s1_2.b.a(). The INSTANCE singleton is wrapped with d_2.b as appleButton in
 * WelcomeSignInChooserComposables. It uses key 2135922397, the same key this class passes to
 * ComposerKt.R. invoke adapts the three-argument q_2 call to renderAppleButton.
 */
package welcome.signin;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import c3.h_2;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import i1.l_2;

import icons.AppleIcon;

import l2.i_2;

import o0.f3_2;
import o0.y0_2;

import p1.s1_2;

import q2.v0_2;

import st.q_2;

import tt.t_2;

import u1.d_2;

import x.i0_2;
import x.k0_2;

final class AppleButtonContent implements q_2 {

    public static final AppleButtonContent INSTANCE = new AppleButtonContent();

    AppleButtonContent() {
    }

    /**
     * The early return needs ($changed & 17) to equal 16, meaning bit 4 set and bit 0 clear, and
     * $composer.h() to return true. For example, 16 or 48 pass the mask test and 17 fails it. When
     * both hold, K() is called and nothing is drawn.
     */
    public final void renderAppleButton(i0_2 $this$WhiteTermiusButton, Composer $composer, int $changed) {
        t_2.f($this$WhiteTermiusButton, "$this$WhiteTermiusButton");
        if (($changed & 17) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(2135922397, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$2135922397.<anonymous> (WelcomeSignInChooserScreen.kt:313)");
        }
        d_2 icon = AppleIcon.getIcon();
        s1_2.a_2 colorsHolder = s1_2.b;
        long iconTint = colorsHolder.g();
        l_2.a_2 companion = l_2.a_5;
        // The image size is h_2.k(13), one above the 12 used by the Google and enterprise SSO
        // buttons.
        y0_2.b(icon, null, SizeKt.p(companion, h_2.k(13)), iconTint, $composer, 3504, 0);
        k0_2.a(SizeKt.t(companion, h_2.k(10)), $composer, 6);
        String title = i_2.b(R.string.continue_with_apple, $composer, 6);
        ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
        v0_2 textStyle = extendedThemeAccessor.getExtendedTypography($composer, 6).getButtonTextStyle();
        long textColor = colorsHolder.a();
        f3_2.b(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 384, 0, 65530);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Each argument is cast, so a wrong type throws ClassCastException, and a Long mask is
        // narrowed by intValue().
        renderAppleButton((i0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
