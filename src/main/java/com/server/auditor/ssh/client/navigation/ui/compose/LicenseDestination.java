/*
 * Content of the license destination in the dialog's navigation graph. Each composition builds the
 * same card-shaped modifier as the other destinations from windowSizeClass, then shows
 * LicenseScreen. The screen's onDismissRequest is a remembered lambda that pops navController's
 * back stack, so the back icon returns to the previous entry instead of closing the dialog.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import l2.e_2;

import tt.t_2;

import x.t0_2;

final class LicenseDestination implements st.r_2 {
    final String windowSizeClass;
    final NavHostController navController;

    LicenseDestination(String windowSizeClass, NavHostController navController) {
        this.windowSizeClass = windowSizeClass;
        this.navController = navController;
    }

    /**
     * The Boolean result of popBackStack is ignored; the lambda only triggers the pop.
     */
    private static final m0_2 popBack(NavHostController navController) {
        navController.popBackStack();
        return m0_2.a;
    }

    @Override
    public Object d(Object o, Object o1, Object o2, Object o3) {
        LicenseContent((p.b_2) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
        return m0_2.a;
    }

    public final void LicenseContent(p.b_2 navigationAnimatedScope, NavBackStackEntry it, Composer composer, int i) {
        t_2.f(navigationAnimatedScope, "$this$composable");
        t_2.f(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1449711699, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HelpAndFeedbackScreen.kt:130)");
        }
        i1.l_2.a_2 companion = i1.l_2.a_5;
        float elevation = c3.h_2.k(8);
        float cornerRadius = 25;
        // The 0.8F fraction is chosen only when t0.k_2.h matches windowSizeClass against
        // t0.k_2.b.c(); otherwise the SizeKt.f variant is chained.
        i1.l_2 m = t0_2.a(BackgroundKt.c(SizeKt.v(m1.n_2.b(companion, elevation, d0.g_2.c(c3.h_2.k(cornerRadius)), false, 0L,
                0L, 28, null), 0.0F, e_2.b(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null)
                .f(t0.k_2.h(windowSizeClass, t0.k_2.b.c()) ? SizeKt.c(companion, 0.8F) : SizeKt.f(companion, 0.0F, 1, null)), bl.a_2.a.a(composer, 6).h(),
                d0.g_2.c(c3.h_2.k(cornerRadius))));
        composer.startReplaceGroup(5004770);
        // The pop lambda is keyed on the controller instance, so it stays the same object while
        // navController does not change.
        boolean invalid$iv = composer.changedInstance(this.navController);
        final NavHostController navController2 = this.navController;
        Object it$iv = composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = (st.a_2) () -> popBack(navController2);
            composer.updateRememberedValue(it$iv);
        }
        st.a_2 onDismiss = (st.a_2) it$iv;
        composer.endReplaceGroup();
        // A $changed of 0 and a default mask of 0 make LicenseScreen compare both arguments and
        // use m as the modifier.
        HelpAndFeedbackScreenKt.LicenseScreen(m, onDismiss, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
