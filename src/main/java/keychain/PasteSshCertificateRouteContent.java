/*
 * Builds the body of the paste-certificate destination and turns the screen's back and result
 * callbacks into navigation. composeRouteContent takes the certificate and the picker flag from
 * the route, derives isInPanel from the navigation suite type, and calls
 * ComposeSshCertificatePasteScreen with cached callbacks. Both callbacks write to the
 * SavedStateHandle of the entry returned by navController.B(), under
 * CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL or CERTIFICATE_PASTE_SCREEN_RESULT_KEY. They then call
 * navController.T() when that entry exists, or dismissDetailPane otherwise.
 */
package keychain;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import dt.Unit;

import i1.Modifier;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import t0.NavigationSuiteType;

import tt.Intrinsics;

final class PasteSshCertificateRouteContent implements Function3 {
    final KeychainNavGraphRoute.PasteSshCertificateRoute route;
    final String navigationSuiteType;
    final r1_2 navController;
    final Function0 dismissDetailPane;

    PasteSshCertificateRouteContent(KeychainNavGraphRoute.PasteSshCertificateRoute route, String navigationSuiteType, r1_2 navController, Function0 dismissDetailPane) {
        this.route = route;
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // The cancel flag is handed to the previous screen through its SavedStateHandle.
    private static final Unit cancelPasteResult(r1_2 navController, Function0 dismissDetailPane) {
        NavBackStackEntry backStackEntry = navController.B();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL", Boolean.TRUE);
            }
        }
        // B() is asked again here. When it yields no entry, nothing was written above and
        // dismissDetailPane runs instead of T().
        if (navController.B() != null) {
            navController.T();
        } else {
            dismissDetailPane.a();
        }
        return Unit.a;
    }

    // The pasted certificate is handed to the previous screen through its SavedStateHandle.
    private static final Unit submitPasteResult(r1_2 navController, Function0 dismissDetailPane, CertificatePasteScreen.PasteCertificateResultData result) {
        Intrinsics.f(result, "result");
        NavBackStackEntry backStackEntry = navController.B();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("CERTIFICATE_PASTE_SCREEN_RESULT_KEY", result);
            }
        }
        // The same check as in cancelPasteResult: with no entry from B(), the result is not stored
        // anywhere and only dismissDetailPane runs.
        if (navController.B() != null) {
            navController.T();
        } else {
            dismissDetailPane.a();
        }
        return Unit.a;
    }

    public final void composeRouteContent(String it, Composer composer, int changed) {
        Intrinsics.f(it, "it");
        // The mask 17 is 16 | 1, so skipping needs bit 0 clear and bit 16 set; the bits of the it
        // slot are not part of this test.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(984946054, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshCertificateRoute.<anonymous>.<anonymous> (ComposeSshCertificatePasteScreen.kt:149)");
        }
        String certificate = route.getCertificate();
        // isInPanel comes from comparing navigationSuiteType with NavigationSuiteType.b.c()
        // through NavigationSuiteType.h.
        boolean isInPanel = NavigationSuiteType.h(navigationSuiteType, NavigationSuiteType.b.c());
        boolean fromPicker = route.isFromPicker();
        Modifier modifier = SizeKt.f(Modifier.a_5, 0.0f, 1, null);
        composer.U(-1633490746);
        // Both callbacks are cached under key -1633490746 and rebuilt only when navController or
        // dismissDetailPane reads as changed. Keeping the same lambda instances lets the screen's
        // own onBackClick and onResult slots read unchanged on recomposition.
        boolean invalid = composer.E(navController) | composer.T(dismissDetailPane);
        r1_2 controller = navController;
        Function0 dismiss = dismissDetailPane;
        Object cached = composer.C();
        if (invalid || cached == Composer.a.a()) {
            cached = (Function0) () -> cancelPasteResult(controller, dismiss);
            composer.s(cached);
        }
        Function0 onBackClick = (Function0) cached;
        composer.O();
        composer.U(-1633490746);
        boolean invalidResult = composer.E(navController) | composer.T(dismissDetailPane);
        r1_2 resultController = navController;
        Function0 resultDismiss = dismissDetailPane;
        Object cachedResult = composer.C();
        if (invalidResult || cachedResult == Composer.a.a()) {
            cachedResult = (Function1) result -> submitPasteResult(resultController, resultDismiss, (CertificatePasteScreen.PasteCertificateResultData) result);
            composer.s(cachedResult);
        }
        Function1 onResult = (Function1) cachedResult;
        composer.O();
        // changed 3072 fills the modifier slot with both bits, and defaults 64 marks viewModel as
        // omitted. The screen therefore fetches its own view model in place of the null passed
        // here.
        ComposeSshCertificatePasteScreenKt.ComposeSshCertificatePasteScreen(
                certificate, isInPanel,
                fromPicker, modifier, onBackClick, onResult, null, composer, 3072, 64);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument arrives as a NavigationSuiteType, and its k() value is passed as the
        // String parameter.
        composeRouteContent(((NavigationSuiteType) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
