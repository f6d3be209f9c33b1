/*
 * Holds the dialog's composable lambdas as static fields. They are built once at class load under
 * fixed keys and wrap SaveButtonContent and EmptyDialogContent.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CreateEnvironmentVariableDialogSingletons {

    public static final CreateEnvironmentVariableDialogSingletons INSTANCE = new CreateEnvironmentVariableDialogSingletons();

    /**
     * The key -1237801178 matches the trace key used inside SaveButtonContent.
     */
    private static Function3 saveButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1237801178, false, SaveButtonContent.INSTANCE);
    // Preview content of the dialog with no-op callbacks.
    private static Function2 dialogPreview = ComposableLambdaKt.composableLambdaInstance(-1410942830, false, EmptyDialogContent.INSTANCE);

    /**
     * Returns the same shared lambda on every call.
     */
    public final Function3 getSaveButtonLabel() {
        return saveButtonLabel;
    }
}
