/*
 * Draws the remove-tag row of the debugger list. Tapping it sets the MutableState held in
 * $thirdPanelOpen to true through SentryDebuggerActivity.setThirdPanelOpen. That state object is
 * created in renderScreenContent and reaches this row by reference through ScreenContentLambda and
 * LazyColumnContent.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import dt.m0_2;

import o0.c1_2;

import st.a_2;
import st.q_2;

import tt.t_2;

import app.sentry.debugger.SentryDebuggerComposables;

import z.c_2;

final class FourthPanelItem implements q_2 {
    final MutableState<Boolean> $thirdPanelOpen;

    FourthPanelItem(MutableState<Boolean> mutableState) {
        this.$thirdPanelOpen = mutableState;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((c_2) p1, (Composer) p2, ((Number) p3).intValue());
        return m0_2.a;
    }

    /**
     * The method is static, so the lambda built below captures only the MutableState local and not
     * the row instance.
     */
    private static final m0_2 openThirdPanel(MutableState thirdPanelOpen) {
        SentryDebuggerActivity.setThirdPanelOpen(thirdPanelOpen, true);
        return m0_2.a;
    }

    public final void content(c_2 $this$item, Composer $composer, int $changed) {
        t_2.f($this$item, "$this$item");
        // When $changed has bit 16 set and bit 1 clear and h() is true, the row is not redrawn.
        // For example, 16 skips, while 17 draws.
        if (($changed & 17) == 16 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-850301908, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:184)");
        }
        i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
        $composer.U(5004770);
        MutableState mutableState = this.$thirdPanelOpen;
        // The handler is built only when C() yields the Composer.a.a() marker, and then it is
        // passed to s(). On any other draw the object returned by C() becomes the click handler.
        Object remembered = $composer.C();
        if (remembered == Composer.a.a()) {
            a_2 onClick = () -> openThirdPanel(mutableState);
            $composer.s(onClick);
            remembered = onClick;
        }
        $composer.O();
        i1.l_2 modifier = ClickableKt.f(modifierCompanion, false, null, null, (a_2) remembered, 7, null);
        SentryDebuggerComposables composables = SentryDebuggerComposables.instance;
        c1_2.a(composables.removeTagTitle(), modifier, null, composables.removeTagDescription(), null, null, null, 0.0F, 0.0F, $composer, 3078, 500);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
