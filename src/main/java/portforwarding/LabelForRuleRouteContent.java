/*
 * Supplies the body of the LabelForRuleRoute destination. Each run calls
 * ComposePortForwardingLabelForRuleScreen with the route's wizard data, a panel flag taken from
 * the captured suite type and two remembered callbacks. Back pops the nav stack when there is a
 * previous entry and otherwise runs the dismiss callback. Navigate pushes whatever route the
 * screen's Submitted event carries. All four fields are captured once, when
 * registerPortForwardingLabelForRuleRoute builds this object, and both callbacks share them.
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

final class LabelForRuleRouteContent implements Function3 {
    final String navigationSuiteType;
    final PortForwardingNavGraphRoute.LabelForRuleRoute route;
    final NavHostController navController;
    /**
     * Runs only when back is pressed and the nav controller has no previous entry.
     */
    final Function0 dismissDetailPane;

    LabelForRuleRouteContent(String navigationSuiteType, PortForwardingNavGraphRoute.LabelForRuleRoute route, NavHostController navController, Function0 dismissDetailPane) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = route;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Goes back within the nav graph, or closes the detail pane when there is nothing to go back to
    private static final Unit navigateBack(NavHostController navController, Function0 dismissDetailPane) {
        // For example, when this screen is the first destination shown in the pane,
        // getPreviousBackStackEntry is null, so the pane is dismissed instead of navigating up.
        if (navController.getPreviousBackStackEntry() != null) {
            navController.navigateUp();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigateTo(NavHostController navController, Object it) {
        // Plain navigation with no options or navigator extras, pushing the target onto the back
        // stack.
        navController.navigate(it, (androidx.navigation.NavOptions) null, null);
        return Unit.INSTANCE;
    }

    public final void invoke(String it, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(593253746, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLabelForRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:90)");
        }
        boolean inPanel = NavigationSuiteType.h(navigationSuiteType, NavigationSuiteType.Companion.c());
        Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
        PortForwardingWizardData wizardData = route.getWizardData();
        // The back lambda lives in its own remembered group. It is rebuilt only when
        // navController's identity or dismissDetailPane changed, or when nothing is stored yet, so
        // the screen otherwise gets the same instance and its onBack identity check reports no
        // change.
        $composer.startReplaceGroup(-1633490746);
        boolean backChanged = $composer.changedInstance(navController) | $composer.changed(dismissDetailPane);
        NavHostController backNavController = navController;
        Function0 backDismiss = dismissDetailPane;
        Object it$iv = $composer.rememberedValue();
        if (backChanged || it$iv == Composer.Companion.getEmpty()) {
            it$iv = (Function0) () -> navigateBack(backNavController, backDismiss);
            $composer.updateRememberedValue(it$iv);
        }
        Function0 onBack = (Function0) it$iv;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(5004770);
        // The navigate lambda depends only on navController, so only a new controller instance
        // rebuilds it.
        boolean eventChanged = $composer.changedInstance(navController);
        NavHostController eventNavController = navController;
        Object it$iv2 = $composer.rememberedValue();
        if (eventChanged || it$iv2 == Composer.Companion.getEmpty()) {
            it$iv2 = (Function1) target -> navigateTo(eventNavController, target);
            $composer.updateRememberedValue(it$iv2);
        }
        Function1 onEvent = (Function1) it$iv2;
        $composer.endReplaceGroup();
        // Flags 6 mark the modifier as static. Default mask 32 (bit 5) leaves the view model to
        // its default, so the screen fetches it from the current ViewModelStoreOwner instead of
        // using the null passed here.
        PortForwardingLabelForRuleScreenKt.ComposePortForwardingLabelForRuleScreen(modifier, inPanel, wizardData, onBack, onEvent, null, $composer, 6, 32);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Bridges the erased Function3 call by converting the suite type with k, casting the
        // composer and unboxing the flags.
        invoke(((NavigationSuiteType) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
