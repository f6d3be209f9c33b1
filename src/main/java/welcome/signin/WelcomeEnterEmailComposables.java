/*
 * Holds three composable lambdas built by d_2.b from the enter-email content singletons, each
 * under the key that singleton passes to ComposerKt.R (for example -39618813 for
 * EnterEmailIconContent), and exposes emailIcon through getEmailIcon.
 */
package welcome.signin;

import d1.d_2;

import st.p_2;

public final class WelcomeEnterEmailComposables {

    public static final WelcomeEnterEmailComposables INSTANCE = new WelcomeEnterEmailComposables();

    private static p_2 emailIcon = d_2.b(-39618813, false, EnterEmailIconContent.INSTANCE);
    private static p_2 secondaryField = d_2.b(-1523133129, false, EnterEmailSecondaryFieldContent.INSTANCE);
    private static p_2 emailField = d_2.b(-1062361103, false, EnterEmailFieldContent.INSTANCE);

    public final p_2 getEmailIcon() {
        return emailIcon;
    }
}
