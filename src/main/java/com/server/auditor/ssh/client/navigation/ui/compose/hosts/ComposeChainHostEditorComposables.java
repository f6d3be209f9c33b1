/*
 * Holds Function2 wrappers for EditChainTitleLambda, BackIconLambda and SaveIconLambda, each built
 * by ComposableLambdaKt.b under the key its content reports to ComposerKt.R, and exposes all three
 * through getters.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import d1.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class ComposeChainHostEditorComposables {

    public static final ComposeChainHostEditorComposables INSTANCE = new ComposeChainHostEditorComposables();

    /**
     * Keys 585874006, -982486091 and 286049028 match those in EditChainTitleLambda, BackIconLambda
     * and SaveIconLambda respectively.
     */
    private static Function2 editChainTitleLambda = ComposableLambdaKt.b(585874006, false, EditChainTitleLambda.INSTANCE);
    private static Function2 backIconLambda = ComposableLambdaKt.b(-982486091, false, BackIconLambda.INSTANCE);
    private static Function2 saveIconLambda = ComposableLambdaKt.b(286049028, false, SaveIconLambda.INSTANCE);

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getSaveIconLambda() {
        return saveIconLambda;
    }

    public final Function2 getEditChainTitleLambda() {
        return editChainTitleLambda;
    }

}
