/*
 * Builds four composable lambdas for the tag selection screen once, as static fields: title, back
 * icon, confirm icon and placeholder. Four getters return three of these objects, because
 * getSelectTagsTitle and getTitle hand back the same lambda.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class TagSelectSingletons {

    public static final TagSelectSingletons INSTANCE = new TagSelectSingletons();
    private static Function2 selectTagsTitle = ComposableLambdaKt.composableLambdaInstance(479017176, false, SelectTagsTitleContent.INSTANCE);
    private static Function2 backIcon = ComposableLambdaKt.composableLambdaInstance(1150228471, false, BackIconContent.INSTANCE);
    private static Function2 confirmIcon = ComposableLambdaKt.composableLambdaInstance(286049028, false, SaveIconLambda.INSTANCE);
    /**
     * Wraps EmptyTagSelectContent, whose body adds no UI and only skips or traces.
     */
    private static Function2 placeholder = ComposableLambdaKt.composableLambdaInstance(-1547674684, false, EmptyTagSelectContent.INSTANCE);

    public final Function2 getBackIcon() {
        return backIcon;
    }

    public final Function2 getSelectTagsTitle() {
        return selectTagsTitle;
    }

    /** The top bar's title, the same as getSelectTagsTitle. */
    public final Function2 getTitle() {
        return selectTagsTitle;
    }

    /** The icon of the confirm action, drawn as the save icon. */
    public final Function2 getConfirmIcon() {
        return confirmIcon;
    }
}
