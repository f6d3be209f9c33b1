/*
 * Builds, at class initialisation, four composable-lambda wrappers for the desktop-app promo
 * screen's singletons, each keyed by the number its lambda traces with. Getters expose the
 * skip-button and copy-icon wrappers.
 */
package app.promo.welcome;

import composable.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WelcomeDesktopAppPromoSingletons {
    public static final WelcomeDesktopAppPromoSingletons INSTANCE = new WelcomeDesktopAppPromoSingletons();
    /**
     * Each field is created once when the class loads and then handed out as is.
     */
    private static Function3 copyIconLambda = ComposableLambdaKt.composableLambdaInstance(-1755329847, false, WelcomeDesktopCopyIconLambda.INSTANCE);
    private static Function3 skipButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1279716140, false, WelcomeDesktopSkipButtonLambda.INSTANCE);
    private static Function2 layoutOffLambda = ComposableLambdaKt.composableLambdaInstance(1089942780, false, WelcomeDesktopOffLambda.INSTANCE);
    private static Function2 layoutOnLambda = ComposableLambdaKt.composableLambdaInstance(-633899850, false, WelcomeDesktopOnLambda.INSTANCE);

    /**
     * Returns the shared skip-button wrapper; the lambda it wraps reads a row-scope receiver.
     */
    public final Function3 getSkipButtonLambda() {
        return skipButtonLambda;
    }

    /**
     * The copy-icon wrapper takes a Boolean as its first argument, not a scope.
     */
    public final Function3 getCopyIconLambda() {
        return copyIconLambda;
    }
}
