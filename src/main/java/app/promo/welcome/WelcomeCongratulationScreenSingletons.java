/*
 * Builds, once at class initialisation, composable-lambda wrappers around the three
 * congratulation-screen singletons. Each is registered under the same key that lambda uses when it
 * starts its trace. Only the start-button wrapper is exposed.
 */
package app.promo.welcome;

import composable.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WelcomeCongratulationScreenSingletons {
    public static final WelcomeCongratulationScreenSingletons INSTANCE = new WelcomeCongratulationScreenSingletons();
    /**
     * The false argument passed here is the same for all three wrappers.
     */
    private static Function3 startButtonLambda = ComposableLambdaKt.composableLambdaInstance(-757543894, false, WelcomeCongratulationStartButtonLambda.INSTANCE);
    private static Function2 layoutOffLambda = ComposableLambdaKt.composableLambdaInstance(1060522718, false, WelcomeCongratulationOffLambda.INSTANCE);
    private static Function2 layoutOnLambda = ComposableLambdaKt.composableLambdaInstance(2078476132, false, WelcomeCongratulationOnLambda.INSTANCE);

    /**
     * Returns the one wrapper built at class load, so every caller shares the same instance.
     */
    public final Function3 getStartButtonLambda() {
        return startButtonLambda;
    }
}
