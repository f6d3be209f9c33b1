/*
 * Supplies the body that NavigationSuiteHost renders for the key-generation route. It reads
 * funnelId, encryptedWith and isFromPicker from the route, derives isInPanel from the suite type,
 * and calls ComposeSshKeyGeneratorScreen with cached callbacks. The back callback uses
 * navController when navController.B() is non-null and otherwise dismisses the detail pane.
 * Opening the key editor navigates to an EditSshKeyRoute while popping the destination from
 * navController.v(), inclusive.
 */
package keychain;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.i1_2;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import dt.Unit;

import i1.Modifier;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import t0.k_2;

import tt.Intrinsics;

/**
 * Every field is set once in the constructor and read by drawRouteContent on each pass.
 */
final class GenerateSshKeyRouteContent implements Function3 {
    final KeychainNavGraphRoute.GenerateSshKeyRoute route;
    final String suiteType;
    final r1_2 navController;
    final Function0 dismissDetailPane;
    final Function0 onDataChanged;

    GenerateSshKeyRouteContent(
            KeychainNavGraphRoute.GenerateSshKeyRoute route,
            String suiteType,
            r1_2 navController,
            Function0 dismissDetailPane,
            Function0 onDataChanged) {
        this.route = route;
        this.suiteType = suiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
        this.onDataChanged = onDataChanged;
    }

    /**
     * navController.T() is used when navController.B() is non-null. When it is null,
     * dismissDetailPane runs instead, so a back press still has an effect.
     */
    private static final Unit navigateBack(r1_2 navController, Function0 dismissDetailPane) {
        if (navController.B() != null) {
            navController.T();
        } else {
            dismissDetailPane.a();
        }
        return Unit.a;
    }

    /**
     * Navigates to the editor route with options built by popCurrentDestination.
     */
    private static final Unit navigateToKeyEdit(r1_2 navController, KeychainNavGraphRoute.EditSshKeyRoute route) {
        Intrinsics.f(route, "route");
        navController.R(route, builder -> { popCurrentDestination(navController, (NavOptionsBuilder) builder); return kotlin.Unit.INSTANCE; });
        return Unit.a;
    }

    /**
     * When navController.v() returns null, no popUpTo is set and the editor is simply added.
     */
    private static final Unit popCurrentDestination(r1_2 navController, NavOptionsBuilder navigateBuilder) {
        Intrinsics.f(navigateBuilder, "$this$navigate");
        i1_2 currentDestination = navController.v();
        if (currentDestination != null) {
            navigateBuilder.popUpTo(currentDestination.B(), (Function1) popUpTo -> setInclusive((PopUpToBuilder) popUpTo));
            return Unit.a;
        }
        return Unit.a;
    }

    /**
     * Inclusive popping removes the destination named in popUpTo itself, not only the entries
     * above it.
     */
    private static final Unit setInclusive(PopUpToBuilder popUpToBuilder) {
        Intrinsics.f(popUpToBuilder, "$this$popUpTo");
        popUpToBuilder.setInclusive(true);
        return Unit.a;
    }

    /**
     * Skips when (i10 & 17) == 16 and composer.h() holds.
     */
    public final void drawRouteContent(String selection, Composer composer, int i10) {
        Intrinsics.f(selection, "it");
        if ((i10 & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-272616314, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateSshKeyRoute.<anonymous>.<anonymous> (ComposeSshKeyGeneratorScreen.kt:192)");
        }
        String funnelId = route.getFunnelId();
        Long encryptedWith = route.getEncryptedWith();
        boolean isFromPicker = route.isFromPicker();
        boolean isInPanel = k_2.h(suiteType, k_2.b.c());
        Modifier modifier = SizeKt.f(Modifier.a_5, 0.0F, 1, null);
        composer.U(-1633490746);
        // The back lambda is rebuilt when either the controller or dismissDetailPane reports a
        // change, or nothing is stored yet.
        boolean changed = composer.E(navController) | composer.T(dismissDetailPane);
        r1_2 backNavController = navController;
        Function0 backDismissDetailPane = dismissDetailPane;
        Object it = composer.C();
        if (changed || it == Composer.a.a()) {
            it = (Function0) () -> navigateBack(backNavController, backDismissDetailPane);
            composer.s(it);
        }
        Function0 onBackClick = (Function0) it;
        composer.O();
        Function0 dataChanged = onDataChanged;
        composer.U(5004770);
        // The edit lambda captures only the controller, so the controller alone is its rebuild
        // key.
        boolean changedController = composer.E(navController);
        r1_2 editNavController = navController;
        Object cachedNavigate = composer.C();
        if (changedController || cachedNavigate == Composer.a.a()) {
            cachedNavigate = (Function1) editRoute -> navigateToKeyEdit(editNavController, (KeychainNavGraphRoute.EditSshKeyRoute) editRoute);
            composer.s(cachedNavigate);
        }
        Function1 onNavigateToKeyEdit = (Function1) cachedNavigate;
        composer.O();
        // A null model with defaults 256 makes the screen fetch its own model from the store.
        // changed 24576 fills the modifier slot, so its check is skipped.
        ComposeSshKeyGeneratorScreenKt.ComposeSshKeyGeneratorScreen(
                funnelId,
                encryptedWith,
                isFromPicker,
                isInPanel,
                modifier,
                onBackClick,
                dataChanged,
                onNavigateToKeyEdit,
                null,
                composer,
                24576,
                256
        );
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The first argument arrives as a k_2 and is passed on as the String from its k().
        drawRouteContent(((k_2) o).k(), (Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }
}
