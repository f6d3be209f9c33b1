/*
 * Builds, once at class initialization, four pieces of dialog content: the confirm and cancel
 * button labels as three-argument functions, and the title and question texts as two-argument
 * ones. Each is wrapped by ComposableLambdaKt.b with the key its content method passes to
 * ComposerKt.R. Field names omit the sign, so lambda$1617670794 carries -1617670794.
 */
package app.snippets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DiscardUnsavedChangesSingletons {
    public static final DiscardUnsavedChangesSingletons INSTANCE = new DiscardUnsavedChangesSingletons();
    private static Function3 lambda$1617670794 = ComposableLambdaKt.b(-1617670794, false, AccentButtonContent.INSTANCE);
    private static Function3 lambda$1512943758 = ComposableLambdaKt.b(1512943758, false, TransparentButtonContent.INSTANCE);
    private static Function2 lambda$197854175 = ComposableLambdaKt.b(197854175, false, DiscardTitleContent.INSTANCE);
    private static Function2 lambda$500741566 = ComposableLambdaKt.b(500741566, false, DiscardQuestionContent.INSTANCE);

    public final Function3 getLambda$1617670794() {
        return lambda$1617670794;
    }

    public final Function3 getLambda$1512943758() {
        return lambda$1512943758;
    }

    public final Function2 getLambda$197854175() {
        return lambda$197854175;
    }

    public final Function2 getLambda$500741566() {
        return lambda$500741566;
    }
}
