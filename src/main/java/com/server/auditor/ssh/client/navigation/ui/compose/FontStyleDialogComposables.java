/*
 * Holds the title, dismiss and save parts of the font-style dialog. Each is built once at class
 * load by passing a key, false and a lambda singleton to d_2.b. Each key matches the one its
 * lambda traces with, for example 246540311 for FontStyleTitleLambda.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import d1.d_2;

import st.p_2;

public final class FontStyleDialogComposables {
    public static final FontStyleDialogComposables INSTANCE = new FontStyleDialogComposables();
    private static p_2 title = d_2.b(246540311, false, FontStyleTitleLambda.INSTANCE);
    private static p_2 dismissIcon = d_2.b(-32495370, false, FontStyleDismissLambda.INSTANCE);
    private static p_2 saveIcon = d_2.b(-1440843835, false, FontStyleSaveLambda.INSTANCE);

    public final p_2 getSaveIcon() {
        return saveIcon;
    }

    public final p_2 getDismissIcon() {
        return dismissIcon;
    }

    public final p_2 getTitle() {
        return title;
    }

    /** The dialog's top bar: dismiss as navigation icon, save as action. */
    public final p_2 getNavigationIcon() {
        return dismissIcon;
    }

    public final p_2 getActionIcon() {
        return saveIcon;
    }
}
