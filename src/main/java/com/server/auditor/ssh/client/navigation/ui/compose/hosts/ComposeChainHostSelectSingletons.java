/*
 * Wraps each of the five chain host select composables once, through d_2.b with the same key each
 * class passes to ComposerKt.R, and hands out those wrapped objects through getters.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import d1.d_2;

/**
 * Holds the composable lambdas of the chain host select screen as shared instances.
 */
public final class ComposeChainHostSelectSingletons {
    public static final ComposeChainHostSelectSingletons instance = new ComposeChainHostSelectSingletons();

    /**
     * Set when the class loads; the code here never reassigns these fields, so each getter returns
     * the same object on every call.
     */
    private static st.p_2 searchIconLambda = d_2.b(-1400738633, false, ChainHostSearchIcon.instance);

    private static st.p_2 titleLambda = d_2.b(-1753660863, false, ChainHostTitle.instance);

    private static st.p_2 backIconLambda = d_2.b(1665320386, false, ChainHostBackIcon.instance);

    private static st.p_2 searchIconAltLambda = d_2.b(2019066195, false, ChainHostSearchIconAlt.instance);

    private static st.p_2 backIconAltLambda = d_2.b(404811344, false, ChainHostBackIconAlt.instance);

    /**
     * Returns the field as is, without wrapping ChainHostSearchIcon again.
     */
    public final st.p_2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final st.p_2 getTitleLambda() {
        return titleLambda;
    }

    public final st.p_2 getBackIconLambda() {
        return backIconLambda;
    }

    public final st.p_2 getSearchIconAltLambda() {
        return searchIconAltLambda;
    }

    public final st.p_2 getBackIconAltLambda() {
        return backIconAltLambda;
    }
}
