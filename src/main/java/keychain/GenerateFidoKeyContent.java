/*
 * Renders the body of the FIDO key route. It reads the route's funnel id, encryption id and picker
 * flag, derives the panel flag from the navigation suite type, and calls
 * ComposeWebAuthnKeyGeneratorScreen. Two callbacks are remembered and rebuilt only when their
 * inputs change. The back callback pops the stack, or closes the detail pane when there is no
 * earlier entry. The edit callback opens the SSH key edit route and removes the current
 * destination, so going back from the edit screen skips the generator.
 */
package keychain;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import t0.k_2;

/**
 * The captured fields come from registerGenerateFidoKeyRoute and from the back stack entry of this
 * route. Each composition reads them again without changing them.
 */
final class GenerateFidoKeyContent implements Function3 {
    final KeychainNavGraphRoute.GenerateFidoKeyRoute $route;
    final String $navigationSuiteType;
    final NavHostController $navController;
    final Function0 $dismissDetailPane;
    final Function0 $onDataChanged;

    GenerateFidoKeyContent(KeychainNavGraphRoute.GenerateFidoKeyRoute route, String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane, Function0 onDataChanged) {
        this.$route = route;
        this.$navigationSuiteType = navigationSuiteType;
        this.$navController = navController;
        this.$dismissDetailPane = dismissDetailPane;
        this.$onDataChanged = onDataChanged;
    }

    // Goes back when there is a previous entry, otherwise closes the detail pane.
    private static final Unit navigateUpOrDismiss(NavHostController navController, Function0 dismissDetailPane) {
        // With no previous entry, popping has nothing to return to, so closing the detail pane
        // becomes the way out.
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigateToEditSshKey(NavHostController navController, KeychainNavGraphRoute.EditSshKeyRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        // The options lambda runs during navigate, before the current destination changes, so it
        // still sees the generator screen as current.
        navController.navigate(route, builder -> popUpToCurrentDestination(navController, (NavOptionsBuilder) builder));
        return Unit.INSTANCE;
    }

    private static final Unit popUpToCurrentDestination(NavHostController navController, NavOptionsBuilder $this$navigate) {
        Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
        NavDestination currentDestination = navController.getCurrentDestination();
        // When there is no current destination, no pop is configured and the edit screen is pushed
        // on top of the stack.
        if (currentDestination != null) {
            $this$navigate.popUpTo(currentDestination.getId(), popUpTo -> popUpToInclusive((PopUpToBuilder) popUpTo));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    private static final Unit popUpToInclusive(PopUpToBuilder $this$popUpTo) {
        Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
        // Inclusive removes the current destination itself, not just the entries above it, so the
        // edit route takes the generator's place.
        $this$popUpTo.setInclusive(true);
        return Unit.INSTANCE;
    }

    public final void invoke(String it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        // 17 covers the force bit and one bit of the second parameter slot. The route string is
        // not part of this test.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(811051480, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateFidoKeyRoute.<anonymous>.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:174)");
        }
        String funnelId = $route.getFunnelId();
        Long encryptedWith = $route.getEncryptedWith();
        boolean fromPicker = $route.isFromPicker();
        // The panel flag comes from the navigation suite type string and a value taken from k_2.
        // It becomes the screen's inPanel argument.
        boolean isPanelSuiteType = k_2.h($navigationSuiteType, k_2.b.c());
        Modifier modifier = p_2.f(Modifier.Companion, 0.0f, 1, null);
        // Each replace group gives its remembered slot a fixed key, so the two remembered
        // callbacks never read each other's stored value.
        $composer.startReplaceGroup(-1633490746);
        // The back callback captures both navController and dismissDetailPane, so a change in
        // either one rebuilds it. rememberedValue returns Empty on the first composition.
        boolean invalid = $composer.changedInstance($navController) | $composer.changed($dismissDetailPane);
        NavHostController navController = $navController;
        Function0 dismissDetailPane = $dismissDetailPane;
        Object remembered = $composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> navigateUpOrDismiss(navController, dismissDetailPane);
            $composer.updateRememberedValue(remembered);
        }
        Function0 onBackClick = (Function0) remembered;
        $composer.endReplaceGroup();
        // onDataChanged is passed straight through without remember, because the screen compares
        // it by instance itself.
        Function0 onDataChanged = $onDataChanged;
        $composer.startReplaceGroup(5004770);
        // The edit callback captures only navController, so only that instance is checked.
        boolean invalid2 = $composer.changedInstance($navController);
        NavHostController navController2 = $navController;
        Object remembered2 = $composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = (Function1) editRoute -> navigateToEditSshKey(navController2, (KeychainNavGraphRoute.EditSshKeyRoute) editRoute);
            $composer.updateRememberedValue(remembered2);
        }
        Function1 onNavigateToKeyEdit = (Function1) remembered2;
        $composer.endReplaceGroup();
        // 24576 is 3<<13, which marks the modifier slot static. 256 sets the default bit of the
        // ninth parameter, so the screen resolves its own view model.
        WebAuthnKeyGeneratorScreenKt.ComposeWebAuthnKeyGeneratorScreen(funnelId, encryptedWith, fromPicker, isPanelSuiteType, modifier, onBackClick, onDataChanged, onNavigateToKeyEdit, null, $composer, 24576, 256);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument arrives as k_2 and is unwrapped with k() into the route string, which
        // the typed invoke then checks for null.
        invoke(((k_2) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
