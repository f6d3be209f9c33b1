/*
 * Holds the enter-email screen's composable lambdas in private static fields set once by the
 * static initializer, with getters for the leading icon and the sign-in button label.
 */
package welcome.signup.password;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WelcomeSignUpEnterEmailLambdas {
    public static final WelcomeSignUpEnterEmailLambdas INSTANCE = new WelcomeSignUpEnterEmailLambdas();
    private static Function2 emailInputSection;
    private static Function2 emailInputSectionAlt;
    private static Function2 leadingIcon;
    private static Function3 signInButton;

    // Composable lambda instances used by the enter-email screen
    static {
        // Each key equals the one its singleton passes to ComposerKt.R; for example, -26319295
        // appears in EmailLeadingIconLambda.
        leadingIcon = ComposableLambdaKt.b(-26319295, false, EmailLeadingIconLambda.INSTANCE);
        signInButton = ComposableLambdaKt.b(219763617, false, EmailSignInButtonLambda.INSTANCE);
        emailInputSection = ComposableLambdaKt.b(1104631701, false, EmailInputLambda.INSTANCE);
        emailInputSectionAlt = ComposableLambdaKt.b(-2031097137, false, EmailInputAltLambda.INSTANCE);
    }

    public final Function2 getLeadingIcon() {
        return leadingIcon;
    }

    public final Function3 getSignInButton() {
        return signInButton;
    }
}
