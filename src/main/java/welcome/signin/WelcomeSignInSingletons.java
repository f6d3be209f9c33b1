/*
 * Wraps four content singletons as composable lambdas, each with a fixed key. The wrappers are
 * created when the class initialises, and two of them are exposed through getters.
 */
package welcome.signin;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WelcomeSignInSingletons {
    public static final WelcomeSignInSingletons INSTANCE = new WelcomeSignInSingletons();

    /**
     * Each key matches the one passed to ComposerKt.R in the wrapped content, for example
     * -1199718231 for ForgotPasswordLabelContent.
     */
    private static Function3 forgotPasswordLabel = ComposableLambdaKt.b(-1199718231, false, ForgotPasswordLabelContent.INSTANCE);

    private static Function2 iconSlot = ComposableLambdaKt.b(-1315366936, false, IconSlotContent.INSTANCE);

    private static Function2 loginForm = ComposableLambdaKt.b(188994515, false, LoginFormContent.INSTANCE);

    private static Function2 lockedLoginForm = ComposableLambdaKt.b(356012175, false, LockedLoginFormContent.INSTANCE);

    /**
     * Returns the same wrapper on every call, since nothing in this class reassigns the field.
     */
    public final Function3 getForgotPasswordLabel() {
        return forgotPasswordLabel;
    }

    public final Function2 getIconSlot() {
        return iconSlot;
    }
}
