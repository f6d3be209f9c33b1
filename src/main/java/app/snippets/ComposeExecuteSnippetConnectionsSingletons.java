/*
 * Holds three composable lambdas as static fields, each built once at class initialization by
 * wrapping a singleton lambda in ComposableLambdaKt.b with the key that lambda passes to its trace
 * call, and the getters return the same objects every time. cancelButton and doneButton take a
 * scope argument, while backIconConnections does not.
 */
package app.snippets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import d1.ComposableLambdaKt;

public final class ComposeExecuteSnippetConnectionsSingletons {
    public static final ComposeExecuteSnippetConnectionsSingletons INSTANCE = new ComposeExecuteSnippetConnectionsSingletons();
    private static Function3 cancelButton = ComposableLambdaKt.b(-1269765759, false, CancelButtonLambda.INSTANCE);
    private static Function3 doneButton = ComposableLambdaKt.b(-1274020093, false, DoneButtonLambda.INSTANCE);
    private static Function2 backIconConnections = ComposableLambdaKt.b(-2052272707, false, BackIconConnectionsLambda.INSTANCE);

    public final Function3 getCancelButton() {
        return cancelButton;
    }

    public final Function3 getDoneButton() {
        return doneButton;
    }

    public final Function2 getBackIconConnections() {
        return backIconConnections;
    }
}
