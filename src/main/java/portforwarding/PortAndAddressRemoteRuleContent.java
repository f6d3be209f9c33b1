/*
 * Renders the port-and-address step for a remote forwarding rule inside a navigation destination.
 * The four captured values come from the route registration. RouteContent works out whether the
 * screen sits in a panel by comparing the navigation suite type, and builds two remembered
 * callbacks. It then hands those callbacks, with the route's wizard data, to
 * ComposePortForwardingPortAndAddressScreen. The dismiss callback pops the back stack when it can
 * and otherwise falls back to dismissDetailPane. The result callback passes whatever destination
 * the screen reports to the navigation controller.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import dt.Unit;

import i1.Modifier;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import t0.NavigationSuiteType;

import tt.Intrinsics;

final class PortAndAddressRemoteRuleContent implements Function3 {
    /**
     * Compared in RouteContent against NavigationSuiteType.b.c() to set the inPanel flag.
     */
    final String navigationSuiteType;
    final PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute route;
    final NavHostController navController;
    final Function0 dismissDetailPane;

    PortAndAddressRemoteRuleContent(String navigationSuiteType, PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute route, NavHostController navController, Function0 dismissDetailPane) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = route;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Goes back when there is a previous entry, otherwise closes the detail pane
    private static final Unit invoke$lambda$2$0(NavHostController navController, Function0 dismissDetailPane) {
        // With an earlier entry on the back stack, navigateUp returns to it. On the first
        // destination there is nothing to return to, so dismissDetailPane is used instead.
        if (navController.getPreviousBackStackEntry() != null) {
            navController.navigateUp();
        } else {
            dismissDetailPane.a();
        }
        return Unit.a;
    }

    private static final Unit invoke$lambda$3$0(NavHostController navController, Object destination) {
        Intrinsics.f(destination, "it");
        // The reported destination is handed to navController through m0_2.S, with the remaining
        // arguments left null.
        androidx.navigation.m0_2.S(navController, destination, null, null, 6, null);
        return Unit.a;
    }

    public final void RouteContent(String it, Composer composer, int changed) {
        Intrinsics.f(it, "it");
        // When the masked flags equal 16 and composer.h() is true, only composer.K() runs and the
        // screen is not rebuilt.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1802609825, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForRemoteRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:94)");
        }
        // The screen receives this flag and also stores it in its view model.
        boolean inPanel = NavigationSuiteType.h(this.navigationSuiteType, NavigationSuiteType.b.c());
        Modifier modifier = SizeKt.f(Modifier.a_5, 0.0f, 1, null);
        PortForwardingWizardData wizardData = this.route.getWizardData();
        NavHostController navController = this.navController;
        Function0 dismiss = this.dismissDetailPane;
        composer.U(-1633490746);
        // The dismiss lambda is rebuilt when E(navController) or T(dismiss) returns true, or when
        // nothing is stored yet. This keeps the lambda from holding an old controller or callback;
        // otherwise the stored instance is reused.
        boolean invalid = composer.E(navController) | composer.T(dismiss);
        Object remembered = composer.C();
        if (invalid || remembered == Composer.a.a()) {
            remembered = (Function0) () -> invoke$lambda$2$0(navController, dismiss);
            composer.s(remembered);
        }
        Function0 onDismiss = (Function0) remembered;
        composer.O();
        NavHostController navController2 = this.navController;
        composer.U(5004770);
        // Same pattern, keyed only on navController, because the result lambda captures nothing
        // else.
        boolean invalid2 = composer.E(navController2);
        Object remembered2 = composer.C();
        if (invalid2 || remembered2 == Composer.a.a()) {
            remembered2 = (Function1) destination -> invoke$lambda$3$0(navController2, destination);
            composer.s(remembered2);
        }
        Function1 onResult = (Function1) remembered2;
        composer.O();
        // Passing null for the view model and setting bit 32 in the last argument marks it as
        // omitted. The screen then looks its view model up through LocalViewModelStoreOwner.
        PortForwardingPortAndAddressScreenKt.ComposePortForwardingPortAndAddressScreen(modifier, inPanel, wizardData, onDismiss, onResult, null, composer, 6, 32);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Adapts the generic three-argument entry point to RouteContent, passing k() of the first
        // argument and the unboxed flag integer.
        RouteContent(((NavigationSuiteType) o).k(), (Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }
}
