/*
 * Content of the dialog's start destination. On each composition it builds a card-shaped modifier
 * from windowSizeClass, then remembers three callbacks and passes them to
 * HelpAndFeedbackStartScreen. The dismiss callback forwards to the dialog's onDismissRequest. The
 * two navigation callbacks push ProductBoardWebViewRoute with the chosen address, or
 * LicenseRoute.INSTANCE, on navController. buildNavGraph in HelpAndFeedbackScreenKt sets all three
 * fields once.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import l2.e_2;

import tt.t_2;

import x.t0_2;

final class HelpStartDestination implements st.r_2 {
    final String windowSizeClass;
    final st.a_2 onDismissRequest;
    final NavHostController navController;

    HelpStartDestination(String windowSizeClass, st.a_2 onDismissRequest, NavHostController navController) {
        this.windowSizeClass = windowSizeClass;
        this.onDismissRequest = onDismissRequest;
        this.navController = navController;
    }

    private static final m0_2 dismiss(st.a_2 onDismissRequest) {
        onDismissRequest.a();
        return m0_2.a;
    }

    /**
     * Pushes a new route that carries the address; mask 6 leaves the last two option arguments of
     * S at their defaults. ProductBoardWebViewDestination later reads this address back from its
     * back stack entry.
     */
    private static final m0_2 navigateToProductBoard(NavHostController navController, String address) {
        t_2.f(address, "it");
        androidx.navigation.m0_2.S(navController, new ProductBoardWebViewRoute(address), null, null, 6, null);
        return m0_2.a;
    }

    private static final m0_2 navigateToLicense(NavHostController navController) {
        androidx.navigation.m0_2.S(navController, LicenseRoute.INSTANCE, null, null, 6, null);
        return m0_2.a;
    }

    @Override
    public Object d(Object o, Object o1, Object o2, Object o3) {
        content((p.b_2) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
        return m0_2.a;
    }

    public final void content(p.b_2 navigationAnimatedScope, NavBackStackEntry it, Composer composer, int i) {
        t_2.f(navigationAnimatedScope, "$this$composable");
        t_2.f(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-27834213, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:66)");
        }
        // Card width is capped; the height fraction depends on the current window size class.
        i1.l_2.a_2 companion = i1.l_2.a_5;
        float elevation = c3.h_2.k(8);
        float cornerRadius = 25;
        // Rebuilt on each composition rather than remembered. SizeKt.v leaves its first value
        // argument at the default through mask 1 and takes R.dimen.max_width_tablet_land_alt,
        // resolved through e_2.b, as the second. The 0.8F fraction applies only when t0.k_2.h
        // matches windowSizeClass against t0.k_2.b.c().
        i1.l_2 m = t0_2.a(BackgroundKt.c(SizeKt.v(m1.n_2.b(companion, elevation, d0.g_2.c(c3.h_2.k(cornerRadius)), false, 0L,
                0L, 28, null), 0.0F, e_2.b(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null)
                .f(t0.k_2.h(windowSizeClass, t0.k_2.b.c()) ? SizeKt.c(companion, 0.8F) : SizeKt.f(companion, 0.0F, 1, null)), bl.a_2.a.a(composer, 6).h(),
                d0.g_2.c(c3.h_2.k(cornerRadius))));
        // The three remember blocks share group key 5004770, but each sits in its own replace
        // group, so their slots stay separate.
        composer.startReplaceGroup(5004770);
        boolean invalid$iv = composer.changed(onDismissRequest);
        final st.a_2 dismissRequest = onDismissRequest;
        Object it$iv = composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = (st.a_2) () -> dismiss(dismissRequest);
            composer.updateRememberedValue(it$iv);
        }
        st.a_2 onDismiss = (st.a_2) it$iv;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        // The navigation lambdas compare navController by instance, so they are rebuilt only when
        // a different controller object arrives.
        boolean invalid$iv2 = composer.changedInstance(this.navController);
        final NavHostController navController2 = this.navController;
        Object it$iv2 = composer.rememberedValue();
        if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
            it$iv2 = (st.l_2) address -> navigateToProductBoard(navController2, (String) address);
            composer.updateRememberedValue(it$iv2);
        }
        st.l_2 onProductBoardNavRequest = (st.l_2) it$iv2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean invalid$iv3 = composer.changedInstance(this.navController);
        final NavHostController navController4 = this.navController;
        Object it$iv3 = composer.rememberedValue();
        if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
            it$iv3 = (st.a_2) () -> navigateToLicense(navController4);
            composer.updateRememberedValue(it$iv3);
        }
        st.a_2 onLicenseNavRequest = (st.a_2) it$iv3;
        composer.endReplaceGroup();
        // Both $changed and the default mask are 0, so the callee compares every argument itself
        // and uses the modifier m as given.
        HelpAndFeedbackScreenKt.HelpAndFeedbackStartScreen(m, onDismiss, onProductBoardNavRequest, onLicenseNavRequest, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
