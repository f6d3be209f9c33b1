package app.snippets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Cached composable lambdas of the snippet variables screen's top bar: its title, the close icon
 * of the single-snippet mode and the cancel button of the multi-execution mode. Each key matches
 * the one its content class passes to ComposerKt.R.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static Function2 title = ComposableLambdaKt.b(-180298104, false, VariableSetupTitleContent.INSTANCE);
    private static Function2 closeIcon = ComposableLambdaKt.b(-1733010615, false, CloseIconContent.INSTANCE);
    private static Function3 navigateBackIcon = ComposableLambdaKt.b(-1269765759, false, CancelButtonLambda.INSTANCE);

    public final Function2 getTitle() {
        return title;
    }

    /** The navigation icon closes the screen, so it is the close icon. */
    public final Function2 getNavigationIcon() {
        return closeIcon;
    }

    public final Function2 getCloseIcon() {
        return closeIcon;
    }

    public final Function3 getNavigateBackIcon() {
        return navigateBackIcon;
    }
}
