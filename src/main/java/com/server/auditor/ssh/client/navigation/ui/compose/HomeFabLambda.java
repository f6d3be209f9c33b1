/*
 * Shows ProfileScreen with a null first argument and ignores the b_2 receiver and the
 * NavBackStackEntry beyond t_2.f. HomeScreenComposables exposes it as getHomeFab under key
 * -223715500.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import dt.m0_2;

import p.b_2;

import st.r_2;

import tt.t_2;

final class HomeFabLambda implements r_2 {
    public static final HomeFabLambda INSTANCE = new HomeFabLambda();

    public final void invoke(b_2 $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        t_2.f($this$composable, "$this$composable");
        t_2.f(it, "it");
        if (ComposerKt.J()) {
            ComposerKt.R(-223715500, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HomeScreenKt.lambda$-223715500.<anonymous> (HomeScreen.kt:597)");
        }
        // $changed is not forwarded: ProfileScreen gets 0 and 1 as its trailing ints whatever the
        // caller passed.
        ProfileScreenKt.ProfileScreen(null, $composer, 0, 1);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((b_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return m0_2.a;
    }
}
