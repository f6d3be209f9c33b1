/*
 * Holds one shared Function2 wrapper for each composable class in this package. Each wrapper is
 * built once by ComposableLambdaKt.b from that class's INSTANCE when the class loads. The numeric
 * key given to each wrapper is the same one the wrapped class passes to ComposerKt.R in its
 * Content.
 */
package welcome.signup.password;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    private static Function2 placeholderIconLambda = ComposableLambdaKt.b(-1309161154, false, PlaceholderIconComposable.INSTANCE);

    private static Function2 emailFieldLambda = ComposableLambdaKt.b(1186233333, false, EmailFieldComposable.INSTANCE);

    private static Function2 emailFieldErrorLambda = ComposableLambdaKt.b(1852615471, false, EmailFieldErrorComposable.INSTANCE);

    private static Function2 pasteIconLambda = ComposableLambdaKt.b(280285443, false, PasteIconComposable.INSTANCE);

    private static Function2 spacerLambda = ComposableLambdaKt.b(438557537, false, SpacerComposable.INSTANCE);

    /**
     * Returns the stored field, so every call yields the same wrapper object rather than a new
     * one.
     */
    public final Function2 getPlaceholderIconLambda() {
        return placeholderIconLambda;
    }

    public final Function2 getPasteIconLambda() {
        return pasteIconLambda;
    }

    public final Function2 getSpacerLambda() {
        return spacerLambda;
    }
}
