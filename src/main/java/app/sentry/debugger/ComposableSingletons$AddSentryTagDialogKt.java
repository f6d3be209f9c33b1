/*
 * Five fixed texts are each wrapped once in a static field when the class loads, and each getter
 * returns that same instance. Only lambda1 and lambda3 are Function3 with arity 3, because they
 * are button contents that receive a RowScope; the other three take two arguments and serve as the
 * title and field labels.
 */
package app.sentry.debugger;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The fixed parts of the add-tag dialog, each built once: add button (1), tag field label (2),
 * cancel button (3), value field label (4) and title (5).
 */
public final class ComposableSingletons$AddSentryTagDialogKt {
    /**
     * INSTANCE is the only object, and its getters are instance methods that read static fields,
     * so every caller gets the same five lambdas.
     */
    public static final ComposableSingletons$AddSentryTagDialogKt INSTANCE = new ComposableSingletons$AddSentryTagDialogKt();

    private static final Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1400000001, false, new SentryDialogText("Add", 3));
    private static final Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1400000002, false, new SentryDialogText("Tag"));
    private static final Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(-1400000003, false, new SentryDialogText("Cancel", 3));
    private static final Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-1400000004, false, new SentryDialogText("Value"));
    private static final Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(-1400000005, false, new SentryDialogText("Add Sentry tag"));

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }

    public final Function2 getLambda5() {
        return lambda5;
    }
}
