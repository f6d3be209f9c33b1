/*
 * Holds two shared composable lambdas for the NSD search screen, one for the title text and one
 * for the back icon. Both are created at class load, and each getter returns the same object every
 * time.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class NsdSearchComposables {
    public static final NsdSearchComposables INSTANCE = new NsdSearchComposables();
    /**
     * The negative key -1518761677 matches the one NsdSearchTitleText reports to ComposerKt.R.
     */
    private static Function2 lambda$1518761677 = ComposableLambdaKt.composableLambdaInstance(-1518761677, false, NsdSearchTitleText.INSTANCE);
    private static Function2 lambda$1524663220 = ComposableLambdaKt.composableLambdaInstance(1524663220, false, NsdSearchBackIcon.INSTANCE);

    public final Function2 getNsdSearchTitleText() {
        return lambda$1518761677;
    }


    public final Function2 getNsdSearchBackIcon() {
        return lambda$1524663220;
    }
}
