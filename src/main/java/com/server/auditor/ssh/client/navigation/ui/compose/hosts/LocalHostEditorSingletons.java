/*
 * Keeps one composable lambda, built once from SaveTextButtonContent, in a static field that the
 * local host editor reads through getSaveButton.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class LocalHostEditorSingletons {

    public static final LocalHostEditorSingletons INSTANCE = new LocalHostEditorSingletons();
    private static Function2 saveButton = ComposableLambdaKt.composableLambdaInstance(1266744545, false, SaveTextButtonContent.INSTANCE);

    public final Function2 getSaveButton() {
        return saveButton;
    }
}
