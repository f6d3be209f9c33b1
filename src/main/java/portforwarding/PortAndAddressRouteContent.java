/*
 * Renders the port-and-address route content. invoke unwraps its arguments and calls
 * composeRouteContent, which builds a back callback and a navigate callback and passes them, with
 * the route's wizard data, to ComposablePortForwardingDataForLocalRuleScreen. Back pops the nav
 * controller when an earlier entry exists and otherwise calls the dismiss callback; navigate
 * forwards any destination object to the controller. Both callbacks are remembered in the
 * composition and rebuilt only when the controller or dismiss callback instance changes.
 */
package portforwarding;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import t0.k_2;

/**
 * Composable content of the port-and-address route.
 */
final class PortAndAddressRouteContent implements Function3 {

    /**
     * Despite its name, this holds the navigation suite type that
     * registerPortAndAddressForLocalRuleRoute passes in; it is used only to derive the isSelected
     * flag.
     */
    private final String title;
    private final PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute route;
    private final NavHostController navController;
    /**
     * Called only by the back callback, and only when the controller has no earlier back stack
     * entry to return to.
     */
    private final Function0 dismissDetailPane;

    PortAndAddressRouteContent(String title,
                               PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute route,
                               NavHostController navController,
                               Function0 dismissDetailPane) {
        this.title = title;
        this.route = route;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    /**
     * With an entry below the current one the controller pops to it; at the bottom of the stack
     * there is nothing to pop to, so the detail pane is dismissed instead.
     */
    private static final Unit popOrDismiss(NavHostController navController, Function0 dismissDetailPane) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigateTo(NavHostController navController, Object obj) {
        navController.navigate(obj, null, null);
        return Unit.INSTANCE;
    }

    public final void composeRouteContent(String it, Composer composer, int changed) {
        // Skips the body only when bit 0 of changed is clear, bit 4 is set and the composer allows
        // skipping; for example changed 16 gives 16 & 17 = 16 and may skip, while changed 17 never
        // does.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1717494845, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForLocalRuleRoute.<anonymous>.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:94)");
        }
        boolean isSelected = k_2.h(this.title, k_2.b.c());
        Modifier routeModifier = p_2.f(Modifier.Companion, 0.0F, 1, null);
        PortForwardingWizardData wizardData = this.route.getWizardData();
        composer.startReplaceGroup(-1633490746);
        // The non-short-circuit | makes both change checks run on every pass, so the composer
        // records both keys in order even when the first one already reports a change.
        boolean backKeysChanged = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        final NavHostController navController = this.navController;
        final Function0 dismiss = this.dismissDetailPane;
        Object rememberedOnBack = composer.rememberedValue();
        // The Empty sentinel means nothing has been remembered yet, as on the first composition,
        // so the callback is built then and reused until a key changes.
        if (backKeysChanged || rememberedOnBack == Composer.Companion.getEmpty()) {
            rememberedOnBack = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return PortAndAddressRouteContent.popOrDismiss(navController, dismiss);
                }
            };
            composer.updateRememberedValue(rememberedOnBack);
        }
        Function0 onBack = (Function0) rememberedOnBack;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean navigateKeyChanged = composer.changedInstance(this.navController);
        final NavHostController navigateController = this.navController;
        Object rememberedOnNavigate = composer.rememberedValue();
        if (navigateKeyChanged || rememberedOnNavigate == Composer.Companion.getEmpty()) {
            rememberedOnNavigate = (Function1) new Function1() {
                @Override
                public final Object invoke(Object destination) {
                    return PortAndAddressRouteContent.navigateTo(navigateController, destination);
                }
            };
            composer.updateRememberedValue(rememberedOnNavigate);
        }
        Function1 onNavigate = (Function1) rememberedOnNavigate;
        composer.endReplaceGroup();
        // The value 6 marks the modifier slot as settled so the screen skips checking it. Defaults
        // 32 (0x20) together with a null view model make the screen resolve its own view model.
        PortForwardingLocalRuleScreen.ComposablePortForwardingDataForLocalRuleScreen(routeModifier, isSelected, wizardData, onBack, onNavigate, null, composer, 6, 32);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        composeRouteContent(((k_2) o).k(), (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
