/*
 * Holds seven composable lambdas as static fields, each built once at class initialization by
 * wrapping one singleton lambda class in ComposableLambdaKt.b with the key that lambda passes to
 * its own trace call. The getters return these same objects on every call, so all callers share
 * them. Only defaultTargetButton is a Function3 taking a scope, while the other six take just a
 * Composer and change flags.
 */
package app.snippets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import d1.ComposableLambdaKt;

public final class ComposeDefaultSnippetHostsSelectSingletons {
    public static final ComposeDefaultSnippetHostsSelectSingletons INSTANCE = new ComposeDefaultSnippetHostsSelectSingletons();
    /**
     * The second argument is false for all seven, and key 303422778 here matches the ComposerKt.R
     * call in DefaultTargetButtonLambda.
     */
    private static Function3 defaultTargetButton = ComposableLambdaKt.b(303422778, false, DefaultTargetButtonLambda.INSTANCE);
    private static Function2 chooseTarget = ComposableLambdaKt.b(2001113205, false, ChooseTargetLambda.INSTANCE);
    private static Function2 backIconHosts = ComposableLambdaKt.b(1926801492, false, BackIconHostsLambda.INSTANCE);
    private static Function2 search = ComposableLambdaKt.b(441990691, false, SearchLambda.INSTANCE);
    private static Function2 backIconSelect = ComposableLambdaKt.b(-273625076, false, BackIconSelectLambda.INSTANCE);
    private static Function2 searchIcon = ComposableLambdaKt.b(1699426867, false, SearchIconLambda.INSTANCE);
    private static Function2 saveButton = ComposableLambdaKt.b(-1856896470, false, SaveButtonLambda.INSTANCE);

    public final Function2 getSaveButton() {
        return saveButton;
    }

    public final Function2 getBackIconSelect() {
        return backIconSelect;
    }

    public final Function2 getSearchIcon() {
        return searchIcon;
    }

    public final Function2 getBackIconHosts() {
        return backIconHosts;
    }

    public final Function2 getChooseTarget() {
        return chooseTarget;
    }

    public final Function3 getDefaultTargetButton() {
        return defaultTargetButton;
    }

    public final Function2 getSearch() {
        return search;
    }
}
