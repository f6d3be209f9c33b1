/*
 * Keeps six lambdas as static fields, each wrapping one of the singleton content objects through
 * d_2.b with its own key and false. Each field is assigned once, when the class initializes, and
 * the getters return those same objects on every call. The search icon and search hint lambdas
 * draw identical content, as do the save label and save action lambdas.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import d1.d_2;

public final class GroupSelectScreenSingletons {
    /**
     * This is the only instance created; the fields are static, so every access through it shares
     * them.
     */
    public static final GroupSelectScreenSingletons instance = new GroupSelectScreenSingletons();

    private static st.p_2 SearchHintLambda = d_2.b(
            -1511850323,
            false,
            SearchHintContent.instance
    );

    private static st.p_2 SaveLabelLambda = d_2.b(
            -1639207324,
            false,
            SaveLabelContent.instance
    );

    private static st.p_2 searchIconLambda = d_2.b(
            -1197432725,
            false,
            SearchIconContent.instance
    );

    private static st.p_2 SelectGroupTitleLambda = d_2.b(
            -643145573,
            false,
            SelectGroupTitleContent.instance
    );

    private static st.p_2 BackIconLambda = d_2.b(
            775788978,
            false,
            BackIconContent.instance
    );

    private static st.p_2 saveActionLambda = d_2.b(
            -1662930092,
            false,
            SaveActionContent.instance
    );

    public final st.p_2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final st.p_2 getSearchHintLambda() {
        return SearchHintLambda;
    }

    public final st.p_2 getSaveLabelLambda() {
        return SaveLabelLambda;
    }

    public final st.p_2 getSaveActionLambda() {
        return saveActionLambda;
    }

    public final st.p_2 getSelectGroupTitleLambda() {
        return SelectGroupTitleLambda;
    }

    public final st.p_2 getBackIconLambda() {
        return BackIconLambda;
    }
}
