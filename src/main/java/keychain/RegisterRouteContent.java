/*
 * Builds the biometric key generator screen for one GenerateBiometricKeyRoute inside the tablet
 * panel wrapper. invoke reads the funnel id and picker flag from the route and derives the panel
 * flag from the navigation suite type. It then passes remembered callbacks to
 * BiometricKeyGeneratorScreen. Back pops the navigation stack when there is a previous entry and
 * otherwise dismisses the detail pane. Key edit navigation replaces the current destination with
 * the edit route.
 */
package keychain;

import androidx.compose.foundation.layout.SizeKt;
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

/**
 * The fields are fixed at construction; a new instance is created each time the destination
 * content runs.
 */
final class RegisterRouteContent implements Function3 {
    final KeychainNavGraphRoute.GenerateBiometricKeyRoute route;
    final String navigationSuiteType;
    final NavHostController navController;
    final Function0 dismissDetailPane;
    final Function0 onDataChanged;

    RegisterRouteContent(KeychainNavGraphRoute.GenerateBiometricKeyRoute generateBiometricKeyRoute, String str, NavHostController navController, Function0 function0, Function0 function02) {
        this.route = generateBiometricKeyRoute;
        this.navigationSuiteType = str;
        this.navController = navController;
        this.dismissDetailPane = function0;
        this.onDataChanged = function02;
    }

    /**
     * With no previous entry there is nothing to pop back to, so dismissDetailPane is called
     * instead.
     */
    private static final Unit navigateBack(NavHostController navController, Function0 dismissDetailPane) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Navigates to the edit route with options that remove the generator destination from the back
     * stack.
     */
    private static final Unit navigateToKeyEdit(final NavHostController navController, KeychainNavGraphRoute.EditBiometricKeyRoute editBiometricKeyRoute) {
        Intrinsics.checkNotNullParameter(editBiometricKeyRoute, "route");
        navController.navigate(editBiometricKeyRoute, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return popCurrentDestination(navController, (NavOptionsBuilder) obj);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Pops up to and including the destination that is current when navigate runs, so back from
     * the edit screen does not return to the generator. If there is no current destination, no pop
     * is configured.
     */
    private static final Unit popCurrentDestination(NavHostController navController, NavOptionsBuilder navOptionsBuilder) {
        Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            navOptionsBuilder.popUpTo(currentDestination.getId(), new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return setInclusive((PopUpToBuilder) obj);
                }
            });
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    private static final Unit setInclusive(PopUpToBuilder popUpToBuilder) {
        Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
        popUpToBuilder.setInclusive(true);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke(((t0.k_2) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String str, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(str, "it");
        // Skips when no recompose is forced and the string argument was reported unchanged.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(72977510, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateBiometricKeyRoute.<anonymous>.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:186)");
        }
        String funnelId = this.route.getFunnelId();
        boolean isFromPicker = this.route.isFromPicker();
        // isInPanel comes from the t0.k_2.h check on navigationSuiteType, not from the route.
        boolean isInPanel = t0.k_2.h(this.navigationSuiteType, t0.k_2.b.c());
        Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
        composer.startReplaceGroup(-1633490746);
        // The back handler captures both the controller and the dismiss callback, so it is rebuilt
        // when either changes. Otherwise the stored instance is reused, letting the screen skip on
        // onBackClick.
        boolean backInvalid = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        final NavHostController navController = this.navController;
        final Function0 dismissDetailPane = this.dismissDetailPane;
        Object rememberedValue = composer.rememberedValue();
        if (backInvalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return navigateBack(navController, dismissDetailPane);
                }
            };
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onBackClick = (Function0) rememberedValue;
        composer.endReplaceGroup();
        Function0 onDataChanged = this.onDataChanged;
        composer.startReplaceGroup(5004770);
        // The edit handler captures only the controller, so only a new controller rebuilds it.
        boolean editInvalid = composer.changedInstance(this.navController);
        final NavHostController navController2 = this.navController;
        Object rememberedValue2 = composer.rememberedValue();
        if (editInvalid || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return navigateToKeyEdit(navController2, (KeychainNavGraphRoute.EditBiometricKeyRoute) obj);
                }
            };
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 onNavigateToKeyEdit = (Function1) rememberedValue2;
        composer.endReplaceGroup();
        // Passes null for viewModel with defaults bit 128 set, so the screen resolves its own view
        // model from the current ViewModelStoreOwner. 3072 marks the fillMaxWidth modifier as
        // static, so the screen does not compare it. The screen compares all remaining parameters
        // itself.
        ComposeBiometricKeyGeneratorScreen.BiometricKeyGeneratorScreen(funnelId, isFromPicker, isInPanel, fillMaxWidth, onBackClick, onDataChanged, onNavigateToKeyEdit, null, composer, 3072, 128);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
