/*
 * Registers the search icon content and the two top app bar previews with ComposableLambdaKt.b,
 * each under the key its content passes to ComposerKt.R.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import d1.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class BaseModeTopAppBarComposables {
    public static final BaseModeTopAppBarComposables INSTANCE = new BaseModeTopAppBarComposables();

    /**
     * Returns the wrapper assigned once at class initialization, so repeated calls yield the same
     * object.
     */
    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    private static Function2 searchIconLambda = ComposableLambdaKt.b(1256772471, false, BaseModeSearchIcon.INSTANCE);
    private static Function2 searchPreviewLambda = ComposableLambdaKt.b(602671633, false, BaseModeSearchPreview.INSTANCE);
    private static Function2 searchTestPreviewLambda = ComposableLambdaKt.b(-1165143905, false, BaseModeSearchTestPreview.INSTANCE);
}
