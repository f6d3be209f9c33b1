/*
 * Renders the content for one remote-rule destination-host entry. Fields captured at registration
 * decide the panel mode and supply the controller and the pane-dismiss callback. invoke builds
 * remembered back and navigate lambdas, then calls
 * ComposePortForwardingRemoteDestinationHostScreen with the route's wizard data and a full-size
 * modifier, leaving the view model to that screen's default. Back pops the controller's stack when
 * there is an earlier entry and otherwise dismisses the detail pane.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

/* Route content that shows the destination host screen and wires its back and navigate callbacks. */
final class RemoteRuleRouteContent implements Function3 {
    /**
     * All four values come from registerDestinationHostForRemoteRuleRoute and the current
     * back-stack entry, and they stay fixed for this instance.
     */
    final String navigationSuiteType;
    final PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute route;
    final NavHostController navController;
    final Function0 dismissDetailPane;

    RemoteRuleRouteContent(String navigationSuiteType, PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute destinationHostForRemoteRuleRoute, NavHostController navController, Function0 dismissDetailPane) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = destinationHostForRemoteRuleRoute;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Dismisses the detail pane when the controller has nothing to go back to.
    private static final Unit navigateBack(NavHostController navController, Function0 dismissDetailPane) {
        // A non-null previous entry means navigateUp has somewhere to return to; on the first
        // entry the detail pane is dismissed instead.
        if (navController.getPreviousBackStackEntry() != null) {
            navController.navigateUp();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigateTo(NavHostController navController, Object route) {
        // route is the one taken from a Navigate event of the screen's view model, passed on
        // through the screen's onNavigate.
        Intrinsics.f(route, "it");
        androidx.navigation.m0_2.S(navController, route, null, null, 6, null);
        return Unit.INSTANCE;
    }

    public void invoke(String it, Composer composer, int changed) {
        Intrinsics.f(it, "it");
        // The skip happens only when bit 0 is clear, bit 4 is set and the composer check passes.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(663946249, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerDestinationHostForRemoteRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:88)");
        }
        // inPanel is true only when the stored suite type equals
        // NavigationSuiteType.Companion.c(); any other type gives false.
        boolean inPanel = NavigationSuiteType.h(this.navigationSuiteType, NavigationSuiteType.Companion.c());
        Modifier fillModifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
        PortForwardingWizardData wizardData = this.route.getWizardData();
        composer.U(-1633490746);
        // The back lambda is rebuilt when either the controller or the dismiss callback is
        // reported changed, so it does not keep an older one.
        boolean backChanged = composer.E(this.navController) | composer.T(this.dismissDetailPane);
        final NavHostController navController = this.navController;
        final Function0 dismissDetailPane = this.dismissDetailPane;
        Object rememberedBack = composer.C();
        if (backChanged || rememberedBack == Composer.Companion.a()) {
            rememberedBack = new Function0() {
                public final Unit invoke() {
                    return RemoteRuleRouteContent.navigateBack(navController, dismissDetailPane);
                }
            };
            composer.s(rememberedBack);
        }
        Function0 onBack = (Function0)rememberedBack;
        composer.O();
        composer.U(5004770);
        // The navigate lambda depends only on the controller, so the controller alone decides
        // whether it is rebuilt.
        boolean navigateChanged = composer.E(this.navController);
        final NavHostController navigateController = this.navController;
        Object rememberedNavigate = composer.C();
        if (navigateChanged || rememberedNavigate == Composer.Companion.a()) {
            rememberedNavigate = new Function1() {
                public final Unit invoke(Object route) {
                    return RemoteRuleRouteContent.navigateTo(navigateController, route);
                }
            };
            composer.s(rememberedNavigate);
        }
        Function1 onNavigate = (Function1)rememberedNavigate;
        composer.O();
        // changed 6 fills the modifier slot, so the screen treats it as unchanged (6 & 3 = 2).
        // defaults 32 leaves out viewModel, so the screen obtains it from
        // LocalViewModelStoreOwner.
        ComposePortForwardingRemoteDestinationHostScreenKt.ComposePortForwardingRemoteDestinationHostScreen(fillModifier, inPanel, wizardData, onBack, onNavigate, null, composer, 6, 32);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The generic entry point unpacks the NavigationSuiteType argument into the String that
        // the typed invoke takes.
        invoke(((NavigationSuiteType)o).k(), (Composer)o1, ((Number)o2).intValue());
        return Unit.INSTANCE;
    }
}
