/*
 * Keeps the reset-password screen's composable wrappers, built once when the class loads. The
 * getter returns the back-icon wrapper keyed -1338522392, the same key ResetPasswordBackIconLambda
 * uses.
 */
package welcome.signin;

import runtime.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ResetPasswordComposables {
    public static final ResetPasswordComposables INSTANCE = new ResetPasswordComposables();
    private static Function2 iconLambda = ComposableLambdaKt.b(-1338522392, false, ResetPasswordBackIconLambda.INSTANCE);
    private static Function2 contentLambda = ComposableLambdaKt.b(-1601170381, false, ResetPasswordFormLambda.INSTANCE);

    public final Function2 getIconLambda() {
        return iconLambda;
    }
}
