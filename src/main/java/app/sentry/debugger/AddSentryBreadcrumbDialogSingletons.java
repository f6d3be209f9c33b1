/*
 * Holds the dialog's composable lambdas as shared static instances. Each is built once, at class
 * initialization, by wrapping a singleton lambda object with composableLambdaInstance, so callers
 * reuse the same function objects on every composition. Each key passed in equals the trace key
 * that the wrapped lambda reports in its own traceEventStart call. The getters hand out the stored
 * instances with no further work.
 */
package app.sentry.debugger;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddSentryBreadcrumbDialogSingletons {
    public static final AddSentryBreadcrumbDialogSingletons INSTANCE = new AddSentryBreadcrumbDialogSingletons();
    private static Function2 title = ComposableLambdaKt.composableLambdaInstance(913560090, false, TitleLambda.INSTANCE);
    private static Function3 cancelButton = ComposableLambdaKt.composableLambdaInstance(-130836533, false, CancelButtonLambda.INSTANCE);
    private static Function3 addButton = ComposableLambdaKt.composableLambdaInstance(1237624077, false, AddButtonLambda.INSTANCE);
    private static Function2 messageHint = ComposableLambdaKt.composableLambdaInstance(1757608295, false, MessageHintLambda.INSTANCE);
    private static Function2 categoryLabel = ComposableLambdaKt.composableLambdaInstance(-1052743919, false, CategoryLabelLambda.INSTANCE);
    private static Function2 preview = ComposableLambdaKt.composableLambdaInstance(370993000, false, PreviewLambda.INSTANCE);

    public final Function3 getAddButton() {
        return addButton;
    }

    public final Function3 getCancelButton() {
        return cancelButton;
    }

    public final Function2 getCategoryLabel() {
        return categoryLabel;
    }

    public final Function2 getMessageHint() {
        return messageHint;
    }

    public final Function2 getTitle() {
        return title;
    }

    /** The category dropdown's label. */
    public final Function2 getDropdownLabel() {
        return categoryLabel;
    }
}
