package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

final class BackIconContent implements st.p_2 {
    public static final BackIconContent instance = new BackIconContent();

    BackIconContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.l_2) composer, ((Number) changed).intValue());
        return m0_2.a;
    }

    /**
     * Renders the back arrow icon with "Back" as its description, under key 775788978, which both
     * its registration and its trace call use.
     */
    public final void invoke(androidx.compose.runtime.l_2 composer, int changed) {
        // The body is not run when the low two bits of changed equal 2 and composer.h() holds.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.R(775788978, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$775788978.<anonymous> (GroupSelectScreen.kt:517)");
        }
        y0_2.b(l0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.Q();
        }
    }
}
