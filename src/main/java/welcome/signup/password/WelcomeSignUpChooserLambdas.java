/*
 * Holds the chooser screen's composable lambdas as private static fields, filled once in the
 * static initializer from the Chooser*Lambda singletons. Only the three button lambdas have
 * getters, and this class assigns the fields nowhere else.
 */
package welcome.signup.password;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WelcomeSignUpChooserLambdas {
    public static final WelcomeSignUpChooserLambdas INSTANCE = new WelcomeSignUpChooserLambdas();
    private static Function3 continueWithEmailButton;
    private static Function3 noSyncButton;
    private static Function3 signInButton;
    private static Function2 chooserBody;
    private static Function2 chooserBodyAlt;

    // Composable lambda instances used by the chooser screen
    static {
        // Each singleton goes to ComposableLambdaKt.b with false and the same integer key that
        // singleton passes to ComposerKt.R.
        continueWithEmailButton = ComposableLambdaKt.b(41490966, false, ChooserEmailButtonLambda.INSTANCE);
        noSyncButton = ComposableLambdaKt.b(349491917, false, ChooserNoSyncButtonLambda.INSTANCE);
        signInButton = ComposableLambdaKt.b(-576237865, false, ChooserSignInButtonLambda.INSTANCE);
        chooserBody = ComposableLambdaKt.b(892344028, false, ChooserBodyLambda.INSTANCE);
        chooserBodyAlt = ComposableLambdaKt.b(-2034122142, false, ChooserBodyAltLambda.INSTANCE);
    }

    public final Function3 getContinueWithEmailButton() {
        return continueWithEmailButton;
    }

    public final Function3 getNoSyncButton() {
        return noSyncButton;
    }

    public final Function3 getSignInButton() {
        return signInButton;
    }
}
