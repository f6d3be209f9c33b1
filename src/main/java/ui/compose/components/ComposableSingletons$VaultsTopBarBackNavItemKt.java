package ui.compose.components;

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeChainHostSelectSingletons;

/**
 * The shared composable lambdas of VaultsTopBarBackNavItemKt: its back icon, the same back arrow
 * (labelled "Back") that the host pickers' top bars draw.
 */
public final class ComposableSingletons$VaultsTopBarBackNavItemKt {
    public static final ComposableSingletons$VaultsTopBarBackNavItemKt INSTANCE = new ComposableSingletons$VaultsTopBarBackNavItemKt();

    private ComposableSingletons$VaultsTopBarBackNavItemKt() {
    }

    public final st.p_2 getBackIconContent() {
        return ComposeChainHostSelectSingletons.instance.getBackIconLambda();
    }
}
