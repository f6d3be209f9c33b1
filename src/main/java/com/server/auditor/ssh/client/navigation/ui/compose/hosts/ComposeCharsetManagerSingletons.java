/*
 * Wraps the charset manager's back icon and title once each via d_2.b, keyed 24847050 and
 * 703426313, and returns the same wrapped objects from its two getters.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import d1.d_2;

/**
 * Holds the composable lambdas of the charset manager screen as shared instances.
 */
public final class ComposeCharsetManagerSingletons {
    public static final ComposeCharsetManagerSingletons instance = new ComposeCharsetManagerSingletons();

    private static st.p_2 backIconLambda = d_2.b(24847050, false, CharsetManagerBackIcon.instance);

    private static st.p_2 titleLambda = d_2.b(703426313, false, CharsetManagerTitle.instance);

    public final st.p_2 getBackIconLambda() {
        return backIconLambda;
    }

    public final st.p_2 getTitleLambda() {
        return titleLambda;
    }
}
