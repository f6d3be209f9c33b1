/*
 * Shows SftpScreen with true as its second argument, the one change from HomeBottomBarLambda; the
 * b_2 receiver and the NavBackStackEntry reach only t_2.f. HomeScreenComposables keeps it under
 * homeBottomBarSelected with key -1585453945.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import dt.m0_2;

import p.b_2;

import app.sftp.topbar.SftpScreenKt;

import st.r_2;

import tt.t_2;

final class HomeBottomBarSelectedLambda implements r_2 {
    public static final HomeBottomBarSelectedLambda INSTANCE = new HomeBottomBarSelectedLambda();

    public final void invoke(b_2 $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        t_2.f($this$composable, "$this$composable");
        t_2.f(it, "it");
        if (ComposerKt.J()) {
            ComposerKt.R(-1585453945, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HomeScreenKt.lambda$-1585453945.<anonymous> (HomeScreen.kt:864)");
        }
        SftpScreenKt.SftpScreen(null, true, null, null, $composer, 48, 13);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        // Through r_2 the call arrives as d with four Objects. The fourth is unboxed from Number,
        // so a null there throws NullPointerException before SftpScreen is reached.
        invoke((b_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return m0_2.a;
    }
}
