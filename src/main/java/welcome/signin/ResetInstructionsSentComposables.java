/*
 * Holds composable wrappers for the instructions-sent screen, each built once when the class
 * initialises from a numeric key and a lambda singleton. Two of them are exposed through getters.
 */
package welcome.signin;

import runtime.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ResetInstructionsSentComposables {
    public static final ResetInstructionsSentComposables INSTANCE = new ResetInstructionsSentComposables();
    /**
     * Each key here matches the one its lambda passes to ComposerKt.R, e.g. -132415505 for
     * BackToLoginButtonLambda.
     */
    private static Function3 backToLoginButtonLambda = ComposableLambdaKt.b(-132415505, false, BackToLoginButtonLambda.INSTANCE);
    private static Function2 iconLambda = ComposableLambdaKt.b(1524497272, false, BackIconLambda.INSTANCE);
    private static Function2 emailLambda = ComposableLambdaKt.b(682592851, false, SupportEmailLambda.INSTANCE);

    public final Function3 getBackToLoginButtonLambda() {
        return backToLoginButtonLambda;
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }
}
