/*
 * Renders a button body of the GoogleIcon image tinted with s1_2.b.g() at size h_2.k(12), a gap of
 * h_2.k(10) from k0_2.a, and the continue_with_google string in the extended button text style
 * colored with s1_2.b.a(). The singleton is wrapped as googleButton in
 * WelcomeSignInChooserComposables under key -1855187364. It matches AppleButtonContent apart from
 * the icon source, the string and the icon size.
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

import icons.GoogleIcon;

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

final class GoogleButtonContent implements q_2 {

    public static final GoogleButtonContent INSTANCE = new GoogleButtonContent();

    GoogleButtonContent() {
    }

    /**
     * The early K() return needs ($changed & 17) == 16, for example a mask of 16, together with
     * h() returning true; a mask of 17 always renders.
     */
    public final void renderGoogleButton(i0_2 $this$WhiteTermiusButton, Composer $composer, int $changed) {
        t_2.f($this$WhiteTermiusButton, "$this$WhiteTermiusButton");
        if (($changed & 17) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1855187364, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-1855187364.<anonymous> (WelcomeSignInChooserScreen.kt:288)");
        }
        d_2 icon = GoogleIcon.getIcon();
        s1_2.a_2 colorsHolder = s1_2.b;
        long iconTint = colorsHolder.g();
        l_2.a_2 companion = l_2.a_5;
        // Icon size, tint, gap and text style are shared with EnterpriseSsoButtonContent, so the
        // two buttons line up in size.
        y0_2.b(icon, null, SizeKt.p(companion, h_2.k(12)), iconTint, $composer, 3504, 0);
        k0_2.a(SizeKt.t(companion, h_2.k(10)), $composer, 6);
        String title = i_2.b(R.string.continue_with_google, $composer, 6);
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
        renderGoogleButton((i0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
