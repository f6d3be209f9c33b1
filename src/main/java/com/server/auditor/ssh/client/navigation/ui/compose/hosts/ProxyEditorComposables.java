/*
 * Holds the proxy editor's two shared composable lambdas, a back icon and a save button. Both are
 * built once at class load and handed out unchanged by their getters.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ProxyEditorComposables {
    public static final ProxyEditorComposables INSTANCE = new ProxyEditorComposables();
    /**
     * The field name uses an underscore in place of the minus sign of key -908270785.
     */
    private static Function2 lambda$_908270785 = ComposableLambdaKt.composableLambdaInstance(-908270785, false, ProxyEditorBackIcon.INSTANCE);
    private static Function2 lambda$1608314768 = ComposableLambdaKt.composableLambdaInstance(1608314768, false, ProxyEditorSaveButton.INSTANCE);

    public final Function2 getProxyEditorBackIcon() {
        return lambda$_908270785;
    }


    public final Function2 getProxyEditorSaveButton() {
        return lambda$1608314768;
    }
}
