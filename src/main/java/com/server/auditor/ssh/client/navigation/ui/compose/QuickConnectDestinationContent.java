/*
 * Composes the quick connect destination of the dialog's navigation graph. It wraps
 * QuickConnectScreenContent in a modifier chain built from the query and the theme. It supplies as
 * onBack a lambda that navigates to SerialConnectParameters. addDestinations creates one instance
 * each time the graph is built, passing the query read in QuickConnectScreen.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.layout.p_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import l2.e_2;

import app.theme.ExtendedThemeAccessor;

import tt.t_2;

import x.t0_2;

final class QuickConnectDestinationContent implements st.r_2 {
    final String query;
    final st.a_2 onDismissRequest;
    final r1_2 navController;

    QuickConnectDestinationContent(String query, st.a_2 onDismissRequest, r1_2 navController) {
        this.query = query;
        this.onDismissRequest = onDismissRequest;
        this.navController = navController;
    }

    /**
     * Passes SerialConnectParameters.INSTANCE to androidx.navigation.m0_2.S on the given
     * controller; QuickConnectScreenContent runs this from the fragment's dismiss listener, after
     * the keyboard step.
     */
    private static final m0_2 navigateToSerialConnect(r1_2 navController) {
        androidx.navigation.m0_2.S(navController, QuickConnectNavGraph.SerialConnectParameters.INSTANCE, null, null,
                6, null);
        return m0_2.a;
    }

    /**
     * Four-argument entry point used by the destination registration; casts each argument and
     * unboxes the integer before calling content.
     */
    @Override
    public Object d(Object o, Object o1, Object o2, Object o3) {
        content((p.b_2) o, (NavBackStackEntry) o1, (androidx.compose.runtime.l_2) o2, ((Number) o3).intValue());
        return m0_2.a;
    }

    public final void content(p.b_2 $this$composable, NavBackStackEntry it, androidx.compose.runtime.l_2 composer, int changed) {
        t_2.f($this$composable, "$this$composable");
        t_2.f(it, "it");
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.R(1131983261, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuickConnectScreen.kt:66)");
        }
        i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
        float shadowElevation = c3.h_2.k(8);
        // The same 25 feeds both d0.g_2.c shapes, the shadow one and the background one, so they
        // always share one corner value.
        float cornerRadius = 25;
        // Chain order: m1.n_2.b with 8 and the shape, then p_2.v capped by
        // max_width_tablet_land_alt, then p_2.c with 0.8F when t0.k_2.h matches query against
        // t0.k_2.b.c() and p_2.f otherwise, then the theme background with the same shape, all
        // wrapped by t0_2.a.
        i1.l_2 modifier = t0_2.a(androidx.compose.foundation.b_2.c(p_2.v(m1.n_2.b(modifierCompanion,
                shadowElevation, d0.g_2.c(c3.h_2.k(cornerRadius)), false, 0L, 0L, 28, null), 0.0F,
                e_2.b(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null)
                .f(t0.k_2.h(query, t0.k_2.b.c()) ? p_2.c(modifierCompanion, 0.8F)
                        : p_2.f(modifierCompanion, 0.0F, 1, null)),
                ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getBackground(),
                d0.g_2.c(c3.h_2.k(cornerRadius))));
        st.a_2 dismiss = onDismissRequest;
        composer.U(5004770);
        // Only navController is checked here; onDismissRequest is passed straight through, so a
        // new dismiss callback never rebuilds the cached navigation lambda.
        boolean invalid = composer.E(navController);
        r1_2 controller = navController;
        Object remembered = composer.C();
        if (invalid || remembered == androidx.compose.runtime.l_2.a.a()) {
            remembered = (st.a_2) () -> navigateToSerialConnect(controller);
            composer.s(remembered);
        }
        st.a_2 onBack = (st.a_2) remembered;
        composer.O();
        QuickConnectScreenKt.QuickConnectScreenContent(modifier, dismiss, onBack, composer, 0, 0);
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.Q();
        }
    }
}
