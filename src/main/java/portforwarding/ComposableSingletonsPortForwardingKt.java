/*
 * Holds two composable lambdas, created once when the class loads, around the InfoIconComposable
 * and SaveButtonComposable singletons. The getters return those same instances every time, so
 * callers reuse them instead of building a new lambda on each composition.
 */
package portforwarding;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsPortForwardingKt {
    public static final ComposableSingletonsPortForwardingKt INSTANCE = new ComposableSingletonsPortForwardingKt();
    private static Function2 infoIconLambda = ComposableLambdaKt.composableLambdaInstance(-326513151, false, InfoIconComposable.INSTANCE);
    private static Function2 saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(-858618390, false, SaveButtonComposable.INSTANCE);

    public final Function2 getInfoIconLambda() {
        return infoIconLambda;
    }

    public final Function2 getSaveButtonLambda() {
        return saveButtonLambda;
    }
}
