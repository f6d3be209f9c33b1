/*
 * Holds one shared composable lambda that wraps HostEditorSaveButton under the key -1493208703. It
 * is built once when the class loads and returned unchanged by getHostEditorSaveButton.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class HostEditorComposables {
    public static final HostEditorComposables INSTANCE = new HostEditorComposables();
    private static Function2 lambda$1493208703 = ComposableLambdaKt.composableLambdaInstance(-1493208703, false, HostEditorSaveButton.INSTANCE);

    public final Function2 getHostEditorSaveButton() {
        return lambda$1493208703;
    }
}
