package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * The icons of the colour scheme manager's top bar: back as navigation, save as the action.
 * Built once at class load, like the other screens' singletons.
 */
public final class ColorSchemeManagerScreenIcons {

    public static final ColorSchemeManagerScreenIcons INSTANCE = new ColorSchemeManagerScreenIcons();

    private static final Function2 navigationIcon = ComposableLambdaKt.composableLambdaInstance(1150228471, false, BackIconContent.INSTANCE);
    private static final Function2 actionIcon = ComposableLambdaKt.composableLambdaInstance(286049028, false, SaveIconLambda.INSTANCE);

    private ColorSchemeManagerScreenIcons() {
    }

    public final Function2 getNavigationIcon() {
        return navigationIcon;
    }

    public final Function2 getActionIcon() {
        return actionIcon;
    }
}
