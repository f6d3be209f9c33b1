package keychain;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import dt.Unit;

import i1.Modifier;

import kotlin.jvm.functions.Function3;

import st.Function0;

/**
 * Body of the host-picker route: shows ComposeSshKeyHostSelectorScreen for the route. Back pops
 * (or closes the pane when the picker is the pane's first entry); a picked host id goes back to the
 * entry below under "selected_host_id"; an export goes on to the route the screen asks for.
 */
final class KeyHostSelectorRouteContent implements Function3 {
    private final String navigationSuiteType;
    private final KeychainNavGraphRoute.KeyHostSelectorRoute route;
    private final NavHostController navController;
    private final Function0 dismissDetailPane;
    private final Function0 onDataChanged;
    private final MutableState showPanel;

    KeyHostSelectorRouteContent(String navigationSuiteType, KeychainNavGraphRoute.KeyHostSelectorRoute route,
                                NavHostController navController, Function0 dismissDetailPane, Function0 onDataChanged,
                                MutableState showPanel) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = route;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
        this.onDataChanged = onDataChanged;
        this.showPanel = showPanel;
    }

    private Unit navigateBack() {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.a();
        }
        return Unit.a;
    }

    private Unit returnHost(Object hostId) {
        NavBackStackEntry previous = navController.getPreviousBackStackEntry();
        if (previous != null) {
            SavedStateHandle state = previous.getSavedStateHandle();
            state.set("selected_host_id", hostId);
        }
        return navigateBack();
    }

    private Unit navigate(Object nextRoute) {
        navController.navigate(nextRoute);
        return Unit.a;
    }

    public final void drawRouteContent(Composer composer, int changed) {
        boolean isInPanel = (Boolean) showPanel.getValue();
        Function0<Unit> onBackClick = this::navigateBack;
        // 256 leaves the view model to the screen, which takes it from the view model store owner.
        ComposeSshKeyHostSelectorScreenKt.composeSshKeyHostSelectorScreen(
                route,
                isInPanel,
                SizeKt.f(Modifier.a_5, 0.0F, 1, null),
                onBackClick,
                navController.getPreviousBackStackEntry() == null,
                onDataChanged,
                (kotlin.jvm.functions.Function1) this::returnHost,
                (kotlin.jvm.functions.Function2) (nextRoute, replace) -> navigate(nextRoute),
                null,
                composer,
                0,
                256);
    }

    @Override
    public Object invoke(Object selection, Object composer, Object changed) {
        drawRouteContent((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
