/*
 * Wraps SearchIconContent.INSTANCE once with ComposableLambdaKt.b under key 512364177 and returns
 * that same wrapper from its only getter.
 */
package app.snippets;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SnippetsSearchSingletons {
    public static final SnippetsSearchSingletons INSTANCE = new SnippetsSearchSingletons();
    private static Function2 lambda$512364177 = ComposableLambdaKt.b(512364177, false, SearchIconContent.INSTANCE);

    public final Function2 getLambda$512364177() {
        return lambda$512364177;
    }
}
