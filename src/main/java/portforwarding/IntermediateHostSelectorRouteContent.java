/*
 * Supplies the content for the intermediate host selector route: given the navigation suite type,
 * it composes ComposePortForwardingHostSelectorScreen at full size with the route's wizard data
 * and two remembered callbacks. The back callback calls T() on navController when B() returns an
 * entry and otherwise runs dismissDetailPane. The host callback stores the chosen id under
 * selected_host_id in the saved state of the entry returned by B(). The four fields are set once
 * by the constructor and read on each composition.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import i1.Modifier;

import kotlin.Unit;
import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

import t0.NavigationSuiteType;

final class IntermediateHostSelectorRouteContent implements Function3 {
    final /* synthetic */ Function0 dismissDetailPane;
    final /* synthetic */ String navigationSuiteType;
    final /* synthetic */ r1_2 navController;
    final /* synthetic */ PortForwardingNavGraphRoute.IntermediateHostSelectorRoute route;

    IntermediateHostSelectorRouteContent(String navigationSuiteType, PortForwardingNavGraphRoute.IntermediateHostSelectorRoute intermediateHostSelectorRoute, r1_2 navController, Function0 dismissDetailPane) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = intermediateHostSelectorRoute;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    /**
     * Back action: with a non-null result from B() the controller's T() runs; with null,
     * dismissDetailPane runs instead.
     */
    private static final Unit content$lambda$1(r1_2 navController, Function0 function0) {
        if (navController.B() != null) {
            navController.T();
        } else {
            function0.a();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores hostId as a Long under selected_host_id; when B() returns null or the entry has no
     * SavedStateHandle, nothing is stored.
     */
    private static final Unit content$lambda$3(r1_2 navController, long hostId) {
        NavBackStackEntry previousEntry = navController.B();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("selected_host_id", Long.valueOf(hostId));
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function3
    public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2, Object obj3) {
        // Unwraps the NavigationSuiteType argument to its string with k() before composing.
        content(((NavigationSuiteType) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(String it, Composer composer, int flags) {
        Intrinsics.f(it, "it");
        // Skipped when (flags & 17) == 16 and h() returns true.
        if ((flags & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(102420811, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerIntermediateHostSelectorRoute.<anonymous>.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:89)");
        }
        // inPanel is true only when the captured suite type matches NavigationSuiteType.b.c()
        // under NavigationSuiteType.h.
        boolean inPanel = NavigationSuiteType.h(this.navigationSuiteType, NavigationSuiteType.b.c());
        Modifier fillModifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
        PortForwardingWizardData wizardData = this.route.getWizardData();
        composer.U(-1633490746);
        // The back callback is rebuilt when the check on navController or on dismissDetailPane
        // returns true, or when nothing was stored yet.
        boolean backInvalid = composer.E(this.navController) | composer.T(this.dismissDetailPane);
        final r1_2 navController = this.navController;
        final Function0 function0 = this.dismissDetailPane;
        Object rememberedOnBack = composer.C();
        if (backInvalid || rememberedOnBack == Composer.Companion.a()) {
            rememberedOnBack = new Function0() {
                public final Object a() {
                    return IntermediateHostSelectorRouteContent.content$lambda$1(navController, function0);
                }
            };
            composer.s(rememberedOnBack);
        }
        Function0 onBack = (Function0) rememberedOnBack;
        composer.O();
        composer.U(5004770);
        // The host callback depends only on navController, so only its check can force a rebuild.
        boolean hostSelectedInvalid = composer.E(this.navController);
        final r1_2 hostNavController = this.navController;
        Object rememberedOnHostSelected = composer.C();
        if (hostSelectedInvalid || rememberedOnHostSelected == Composer.Companion.a()) {
            rememberedOnHostSelected = new Function1() {
                public final Object invoke(Object obj) {
                    return IntermediateHostSelectorRouteContent.content$lambda$3(hostNavController, ((Long) obj).longValue());
                }
            };
            composer.s(rememberedOnHostSelected);
        }
        Function1 onHostSelected = (Function1) rememberedOnHostSelected;
        composer.O();
        // changed 6 fills the modifier slot so the screen does not check it, and defaults 32 makes
        // the screen resolve its own view model from LocalViewModelStoreOwner, because null is
        // passed here.
        ComposePortForwardingHostSelectorScreenKt.ComposePortForwardingHostSelectorScreen(fillModifier, inPanel, wizardData, onBack, onHostSelected, null, composer, 6, 32);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
