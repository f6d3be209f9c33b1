/*
 * Draws the select_group string resource as text, in the title style from ExtendedThemeAccessor.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import o0.f3_2;

final class SelectGroupTitleContent implements st.p_2 {
    public static final SelectGroupTitleContent instance = new SelectGroupTitleContent();

    SelectGroupTitleContent() {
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
     * Returns before drawing when bits 0 and 1 of changed equal 2 and composer.h() is true.
     */
    public final void invoke(androidx.compose.runtime.l_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.R(-643145573, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$-643145573.<anonymous> (GroupSelectScreen.kt:331)");
        }
        // 65534 is binary 1111111111111110, so only the text is supplied from the first sixteen
        // arguments and the other fifteen take their defaults; the title style lies past the mask
        // and is passed as given.
        f3_2.b(l2.i_2.b(R.string.select_group, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTitleStyle(), composer, 0, 0, 65534);
        if (androidx.compose.runtime.o_2.J()) {
            androidx.compose.runtime.o_2.Q();
        }
    }
}
