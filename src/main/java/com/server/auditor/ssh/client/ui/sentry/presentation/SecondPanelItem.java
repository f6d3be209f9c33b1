/*
 * Draws the clear-breadcrumbs row of the debugger list, using the title and description from
 * SentryDebuggerComposables. Tapping it runs the clearBreadcrumbs callback, which ViewModelContent
 * builds as a ClearBreadcrumbsRef on the view model.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.m0_2;

import o0.c1_2;

import st.a_2;
import st.q_2;

import tt.t_2;

import app.sentry.debugger.SentryDebuggerComposables;

import z.c_2;

final class SecondPanelItem implements q_2 {
    final a_2 $clearBreadcrumbs;

    SecondPanelItem(a_2 function0) {
        this.$clearBreadcrumbs = function0;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((c_2) p1, (Composer) p2, ((Number) p3).intValue());
        return m0_2.a;
    }

    public final void content(c_2 $this$item, Composer $composer, int $changed) {
        t_2.f($this$item, "$this$item");
        // When $changed has bit 16 set and bit 1 clear and h() is true, the method calls K() and
        // returns. For example, 16 skips but 0 draws.
        if (($changed & 17) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1015109078, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:135)");
        }
        // The callback field is passed straight to ClickableKt.f without being cached, because it
        // already comes from a slot in ViewModelContent.
        i1.l_2 modifier = ClickableKt.f(i1.l_2.a_5, false, null, null, this.$clearBreadcrumbs, 7, null);
        SentryDebuggerComposables composables = SentryDebuggerComposables.instance;
        c1_2.a(composables.clearBreadcrumbsTitle(), modifier, null, composables.clearBreadcrumbsDescription(), null, null, null, 0.0F, 0.0F, $composer, 3078, 500);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
