/*
 * Wraps the seven sign-in chooser content singletons with d_2.b and keeps them in static fields,
 * some of which are read through the getters below. Each uses the same integer key that its
 * singleton passes to ComposerKt.R. The four buttons that take an i0_2 scope are typed q_2, and
 * the three parameterless pieces are typed p_2.
 */
package welcome.signin;

import d1.d_2;

import st.p_2;
import st.q_2;

public final class WelcomeSignInChooserComposables {

    public static final WelcomeSignInChooserComposables INSTANCE = new WelcomeSignInChooserComposables();

    /**
     * Key 1330776677 equals the one EnterpriseSsoButtonContent passes to ComposerKt.R. Every line
     * below follows the same pairing, so a key has to change in both places together.
     */
    private static q_2 enterpriseSsoButton = d_2.b(1330776677, false, EnterpriseSsoButtonContent.INSTANCE);
    private static q_2 googleButton = d_2.b(-1855187364, false, GoogleButtonContent.INSTANCE);
    private static q_2 appleButton = d_2.b(2135922397, false, AppleButtonContent.INSTANCE);
    private static q_2 emailButton = d_2.b(-1587040740, false, EmailButtonContent.INSTANCE);
    private static p_2 chooserIcon = d_2.b(-254007299, false, ChooserIconContent.INSTANCE);
    private static p_2 dividerLayout = d_2.b(-1673554541, false, ChooserDividerContent.INSTANCE);
    private static p_2 footerLayout = d_2.b(-490194215, false, ChooserFooterContent.INSTANCE);

    public final q_2 getAppleButton() {
        return appleButton;
    }

    public final q_2 getEmailButton() {
        return emailButton;
    }

    public final q_2 getEnterpriseSsoButton() {
        return enterpriseSsoButton;
    }

    public final p_2 getChooserIcon() {
        return chooserIcon;
    }

    public final q_2 getGoogleButton() {
        return googleButton;
    }
}
