/*
 * Renders a text-only button body: the continue_with_email_title string in the extended button
 * text style, colored by ChainHostsCopier.getTextColor() rather than the s1_2.b colors the icon
 * buttons use. It has no icon or gap. The singleton is wrapped as emailButton in
 * WelcomeSignInChooserComposables under key -1587040740.
 */
package welcome.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedThemeAccessor;

import colors.ChainHostsCopier;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import l2.i_2;

import o0.f3_2;

import q2.v0_2;

import st.q_2;

import tt.t_2;

import x.i0_2;

final class EmailButtonContent implements q_2 {

    public static final EmailButtonContent INSTANCE = new EmailButtonContent();

    EmailButtonContent() {
    }

    /**
     * The skip test keeps bits 4 and 0 of $changed. For example, 16 and 48 both mask to 16 and
     * allow the K() return when h() is true, whereas 17 masks to 17 and always renders.
     */
    public final void renderEmailButton(i0_2 $this$TransparentTermiusButton, Composer $composer, int $changed) {
        t_2.f($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        if (($changed & 17) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1587040740, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-1587040740.<anonymous> (WelcomeSignInChooserScreen.kt:338)");
        }
        String title = i_2.b(R.string.continue_with_email_title, $composer, 6);
        ExtendedThemeAccessor accessor = ExtendedThemeAccessor.INSTANCE;
        v0_2 body2Strong = accessor.getExtendedTypography($composer, 6).getButtonTextStyle();
        long textColor = ChainHostsCopier.getTextColor();
        // The text call differs from the icon buttons' text calls only in the color and style
        // values it is given.
        f3_2.b(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body2Strong, $composer, 384, 0, 65530);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderEmailButton((i0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
