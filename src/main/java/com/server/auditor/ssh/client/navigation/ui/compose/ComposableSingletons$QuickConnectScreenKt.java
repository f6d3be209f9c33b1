package com.server.auditor.ssh.client.navigation.ui.compose;

/**
 * The shared composable lambdas of QuickConnectScreenKt under the name its top bar calls them by;
 * each is kept once in QuickConnectScreenComposables.
 */
public final class ComposableSingletons$QuickConnectScreenKt {
    public static final ComposableSingletons$QuickConnectScreenKt INSTANCE = new ComposableSingletons$QuickConnectScreenKt();

    private ComposableSingletons$QuickConnectScreenKt() {
    }

    public final st.p_2 getTitleContent() {
        return (st.p_2) QuickConnectScreenComposables.INSTANCE.getTitleContent();
    }

    public final st.p_2 getNavigationIconContent() {
        return (st.p_2) QuickConnectScreenComposables.INSTANCE.getNavigationIconContent();
    }
}
