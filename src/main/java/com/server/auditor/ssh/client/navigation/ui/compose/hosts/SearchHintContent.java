/*
 * Draws one icon: the m0.i_2.a image of a_2.a.a() passed to y0_2.b with the text "Search", the
 * same content as SearchIconContent.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import dt.m0_2;

import k0.a_2;

import o0.y0_2;

final class SearchHintContent implements st.p_2 {
    public static final SearchHintContent instance = new SearchHintContent();

    SearchHintContent() {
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
            androidx.compose.runtime.o_2.R(-1511850323, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$-1511850323.<anonymous> (GroupSelectScreen.kt:350)");
        }
        y0_2.b(m0.i_2.a(a_2.a.a()), "Search", null, 0L, composer, 48, 12);
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.Q();
        }
    }
}
