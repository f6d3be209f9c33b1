/*
 * Holds four content objects, each wrapped once by ComposableLambdaKt.b when the class initializes
 * and handed out unchanged by its getter. The setup title, the close icon and the run icon are
 * two-argument functions, and the continue label is a three-argument one. Field names drop the
 * minus sign of negative keys, so lambda$180298104 is registered under -180298104, matching the
 * key VariableSetupTitleContent gives ComposerKt.R.
 */
package app.snippets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeTerminalSnippetVariableSetupSingletons {
    public static final ComposeTerminalSnippetVariableSetupSingletons INSTANCE = new ComposeTerminalSnippetVariableSetupSingletons();
    private static Function2 lambda$180298104 = ComposableLambdaKt.b(-180298104, false, VariableSetupTitleContent.INSTANCE);
    private static Function2 lambda$1733010615 = ComposableLambdaKt.b(-1733010615, false, CloseIconContent.INSTANCE);
    private static Function3 lambda$18625685 = ComposableLambdaKt.b(18625685, false, ContinueButtonContent.INSTANCE);
    private static Function2 lambda$581972034 = ComposableLambdaKt.b(-581972034, false, RunIconContent.INSTANCE);

    public final Function2 getLambda$1733010615() {
        return lambda$1733010615;
    }

    public final Function2 getLambda$180298104() {
        return lambda$180298104;
    }

    public final Function2 getLambda$581972034() {
        return lambda$581972034;
    }

    public final Function3 getLambda$18625685() {
        return lambda$18625685;
    }
}
