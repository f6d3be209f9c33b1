/*
 * Holds composable lambdas for the create-tag dialog, each built once when the class loads and
 * kept in a static field. saveButton takes its arguments through Function3 and tagField through
 * Function2.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CreateTagDialogSingletons {

    /**
     * The single shared instance, though the lambdas live in static fields, so every call to
     * getSaveButton returns the same object.
     */
    public static final CreateTagDialogSingletons INSTANCE = new CreateTagDialogSingletons();
    private static Function3 saveButton = ComposableLambdaKt.composableLambdaInstance(-1146268441, false, SaveButtonContent.INSTANCE);
    private static Function2 tagField = ComposableLambdaKt.composableLambdaInstance(1471166844, false, TagNameFieldContent.INSTANCE);

    public final Function3 getSaveButton() {
        return saveButton;
    }

}
