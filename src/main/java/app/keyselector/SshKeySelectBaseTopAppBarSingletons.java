/*
 * Holds seven static composable lambdas. Each is built once at class initialization by
 * ComposableLambdaKt.composableLambdaInstance from a content singleton, with false as the second
 * argument. Each key equals the id that the content passes to traceEventStart. Getters expose the
 * title, back icon, search icon and empty lambdas, and return the same instance on every call.
 */
package app.keyselector;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable lambdas of the key selector top app bar, created once and shared.
public final class SshKeySelectBaseTopAppBarSingletons {
    public static final SshKeySelectBaseTopAppBarSingletons INSTANCE = new SshKeySelectBaseTopAppBarSingletons();

    /**
     * Static initializers run in textual order after INSTANCE. Referencing each content class's
     * INSTANCE here first initializes that class, which creates its singleton.
     */
    private static Function2 titleLambda = ComposableLambdaKt.composableLambdaInstance(-679864584, false, TitleContent.INSTANCE);
    private static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(-945597063, false, BackIconContent.INSTANCE);
    private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(-1022067702, false, SearchIconContent.INSTANCE);
    private static Function2 emptyLambda = ComposableLambdaKt.composableLambdaInstance(31160350, false, EmptyContent.INSTANCE);
    private static Function2 searchStatePreviewLambda = ComposableLambdaKt.composableLambdaInstance(1786278962, false, SearchStatePreviewContent.INSTANCE);
    private static Function2 searchFieldLambda = ComposableLambdaKt.composableLambdaInstance(-1100055575, false, SearchFieldContent.INSTANCE);
    private static Function2 searchFieldPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-936496314, false, SearchFieldPreviewContent.INSTANCE);

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getEmptyLambda() {
        return emptyLambda;
    }
}
