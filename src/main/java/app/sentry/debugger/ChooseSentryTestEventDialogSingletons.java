/*
 * Builds the send-test-event dialog's title, message label and both button contents once, when the
 * class loads, and every getter call returns those same instances, so a recomposition reuses them.
 * Button contents are Function3 with arity 3, since the button passes its RowScope before the
 * composer.
 */
package app.sentry.debugger;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The fixed parts of the send-test-event dialog, each built once. */
public final class ChooseSentryTestEventDialogSingletons {
    public static final ChooseSentryTestEventDialogSingletons INSTANCE = new ChooseSentryTestEventDialogSingletons();

    /**
     * Each lambda's first argument is its group key. These keys run from -1400000011 to
     * -1400000014, apart from the add-tag dialog's keys.
     */
    private static final Function3 confirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-1400000011, false, new SentryDialogText("Send", 3));
    private static final Function3 dismissButtonContent = ComposableLambdaKt.composableLambdaInstance(-1400000012, false, new SentryDialogText("Cancel", 3));
    private static final Function2 title = ComposableLambdaKt.composableLambdaInstance(-1400000013, false, new SentryDialogText("Send test event"));
    private static final Function2 textFieldLabel = ComposableLambdaKt.composableLambdaInstance(-1400000014, false, new SentryDialogText("Message"));

    public final Function3 getConfirmButtonContent() {
        return confirmButtonContent;
    }

    public final Function3 getDismissButtonContent() {
        return dismissButtonContent;
    }

    public final Function2 getTitle() {
        return title;
    }

    public final Function2 getTextFieldLabel() {
        return textFieldLabel;
    }
}
