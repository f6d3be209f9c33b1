/*
 * Draws the clear-tags row of the debugger list, with title and description taken from
 * SentryDebuggerComposables. Tapping the row runs the onClearTags callback that
 * LazyColumnContent.buildList hands in.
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

final class FifthPanelItem implements q_2 {
    final a_2 $onClearTags;

    FifthPanelItem(a_2 onClearTags) {
        this.$onClearTags = onClearTags;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((c_2) p1, (Composer) p2, ((Number) p3).intValue());
        return m0_2.a;
    }

    public final void content(c_2 $this$item, Composer $composer, int $changed) {
        t_2.f($this$item, "$this$item");
        // The K() path that returns without drawing is taken only when bit 16 is set, bit 1 is
        // clear and h() is true. So $changed 16 with h() true skips, while 17 or 0 draws the row.
        if (($changed & 17) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1379585325, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:204)");
        }
        // No lambda is cached here, unlike the rows that open panels. The stored callback field
        // goes straight to ClickableKt.f as the click handler.
        i1.l_2 modifier = ClickableKt.f(i1.l_2.a_5, false, null, null, this.$onClearTags, 7, null);
        SentryDebuggerComposables composables = SentryDebuggerComposables.instance;
        c1_2.a(composables.clearTagsTitle(), modifier, null, composables.clearTagsDescription(), null, null, null, 0.0F, 0.0F, $composer, 3078, 500);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
