/*
 * Composes the serial connect destination of the quick connect graph, using the same modifier
 * chain as the quick connect destination. It hands SerialConnectScreenContent an onBack that calls
 * U() on the controller, plus the dialog's onDismissRequest. Its constructor takes navController
 * before onDismissRequest, the reverse of QuickConnectDestinationContent. Check argument order
 * when editing addDestinations.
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

final class SerialConnectDestinationContent implements st.r_2 {
    final String query;
    final r1_2 navController;
    final st.a_2 onDismissRequest;

    SerialConnectDestinationContent(String query, r1_2 navController, st.a_2 onDismissRequest) {
        this.query = query;
        this.navController = navController;
        this.onDismissRequest = onDismissRequest;
    }

    /**
     * Calls U() on the controller captured when the lambda was cached, and discards any result.
     */
    private static final m0_2 popBack(r1_2 navController) {
        navController.U();
        return m0_2.a;
    }

    @Override
    public Object d(Object o, Object o1, Object o2, Object o3) {
        content((p.b_2) o, (NavBackStackEntry) o1, (androidx.compose.runtime.l_2) o2, ((Number) o3).intValue());
        return m0_2.a;
    }

    public final void content(p.b_2 $this$composable, NavBackStackEntry it, androidx.compose.runtime.l_2 composer, int changed) {
        t_2.f($this$composable, "$this$composable");
        t_2.f(it, "it");
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.R(-1597987116, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.QuickConnectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuickConnectScreen.kt:95)");
        }
        i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
        float shadowElevation = c3.h_2.k(8);
        float cornerRadius = 25;
        // Identical to the chain in QuickConnectDestinationContent, including the 0.8F branch on
        // query and the shared 25 corner value; keep the two in step if either changes.
        i1.l_2 modifier = t0_2.a(androidx.compose.foundation.b_2.c(p_2.v(m1.n_2.b(modifierCompanion,
                shadowElevation, d0.g_2.c(c3.h_2.k(cornerRadius)), false, 0L, 0L, 28, null), 0.0F,
                e_2.b(R.dimen.max_width_tablet_land_alt, composer, 6), 1, null)
                .f(t0.k_2.h(query, t0.k_2.b.c()) ? p_2.c(modifierCompanion, 0.8F)
                        : p_2.f(modifierCompanion, 0.0F, 1, null)),
                ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getBackground(),
                d0.g_2.c(c3.h_2.k(cornerRadius))));
        composer.U(5004770);
        // Cached on navController alone: a controller that fails the E check gets a new popBack
        // lambda, and otherwise the stored one is reused.
        boolean invalid = composer.E(navController);
        r1_2 controller = navController;
        Object remembered = composer.C();
        if (invalid || remembered == androidx.compose.runtime.l_2.a.a()) {
            remembered = (st.a_2) () -> popBack(controller);
            composer.s(remembered);
        }
        st.a_2 onBack = (st.a_2) remembered;
        composer.O();
        // SerialConnectScreenContent takes onBack second and onDismissRequest third, the reverse
        // of QuickConnectScreenContent, which takes onDismissRequest before onBack.
        SerialConnectScreenKt.SerialConnectScreenContent(modifier, onBack, onDismissRequest, composer, 0, 0);
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.Q();
        }
    }
}
