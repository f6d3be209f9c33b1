/*
 * Draws one icon: the c_2.a image of a_2.b_2.a passed to y0_2.b with the text "Save", the same
 * content as SaveActionContent.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import dt.m0_2;

import k0.a_2;

import m0.c_2;

import o0.y0_2;

final class SaveLabelContent implements st.p_2 {
    public static final SaveLabelContent instance = new SaveLabelContent();

    SaveLabelContent() {
    }

    /**
     * Bridges the untyped two-argument call to the typed one by casting the composer and unboxing
     * changed.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.l_2) composer, ((Number) changed).intValue());
        return m0_2.a;
    }

    /**
     * Returns early when bits 0 and 1 of changed equal 2 and composer.h() is true; otherwise the
     * mask 12 (binary 1100) defaults the third and fourth arguments of y0_2.b.
     */
    public final void invoke(androidx.compose.runtime.l_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.R(-1639207324, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$-1639207324.<anonymous> (GroupSelectScreen.kt:365)");
        }
        y0_2.b(c_2.a(a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.Q();
        }
    }
}
