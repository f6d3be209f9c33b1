/*
 * Holds the composable lambdas of the already-have-an-account screen as static fields. Each one
 * wraps a lambda singleton through ComposableLambdaKt.b, using the same key that lambda passes to
 * ComposerKt.R. Only the top bar icon and the button label have getters.
 */
package welcome.signup.password;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* compiled from: WelcomeSignUpAlreadyHaveAnAccountScreen.kt */
public final class WelcomeSignUpAlreadyHaveAnAccountComposables {
    public static final WelcomeSignUpAlreadyHaveAnAccountComposables INSTANCE = new WelcomeSignUpAlreadyHaveAnAccountComposables();
    /**
     * Static initialisers run once, in declaration order, when the class loads. Each key must
     * match the one inside its lambda.
     */
    private static Function2 screenPreviewB = ComposableLambdaKt.b(1377875677, false, AlreadyHaveAccountScreenLambdaB.INSTANCE);
    private static Function2 screenPreviewA = ComposableLambdaKt.b(-267993837, false, AlreadyHaveAccountScreenLambdaA.INSTANCE);
    private static Function2 topBarIcon = ComposableLambdaKt.b(249727512, false, AlreadyHaveAccountTopBarIconLambda.INSTANCE);
    private static Function3 signUpWithDifferentEmailButtonContent = ComposableLambdaKt.b(394760409, false, SignUpWithDifferentEmailButtonLambda.INSTANCE);
    private static Function2 screenPreviewC = ComposableLambdaKt.b(486985367, false, AlreadyHaveAccountScreenLambdaC.INSTANCE);

    public final Function2 getTopBarIcon() {
        return topBarIcon;
    }

    public final Function3 getSignUpWithDifferentEmailButtonContent() {
        return signUpWithDifferentEmailButtonContent;
    }
}
