/*
 * Lays out the debugger screen body and three dialogs beside it. content first draws p2_2.a with a
 * LazyColumnContent lambda that gets both clear callbacks and all four flags. It then reads the
 * first, second and fourth flags and passes them to AddSentryBreadcrumbDialog, AddSentryTagDialog
 * and ChooseSentryTestEventDialog. Each dialog also gets its view-model callback and a dismiss
 * lambda that sets its flag back to false. List rows set these flags to true, so a row and its
 * dialog are linked only by the shared MutableState.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import d1.d_2;

import dt.m0_2;

import o0.p2_2;

import st.a_2;
import st.l_2;
import st.p_2;

import app.sentry.debugger.AddSentryBreadcrumbDialogKt;
import app.sentry.debugger.AddSentryTagDialogKt;
import app.sentry.debugger.ChooseSentryTestEventDialogKt;

import x.t0_2;

final class ScreenContentLambda implements p_2 {
    final p_2 $addBreadcrumb;
    final p_2 $addTag;
    final MutableState<Boolean> $firstPanelOpen;
    final MutableState<Boolean> $fourthPanelOpen;
    final MutableState<Boolean> $secondPanelOpen;
    final a_2 $clearBreadcrumbs;
    final a_2 $clearTags;
    final l_2 $sendTestEvent;
    final MutableState<Boolean> $thirdPanelOpen;

    /**
     * The constructor order is addBreadcrumb, addTag, sendTestEvent, clearBreadcrumbs, clearTags,
     * then flags one to four. renderScreenContent passes its arguments in exactly this order.
     */
    ScreenContentLambda(p_2 function2, p_2 function22, l_2 function1, a_2 function0, a_2 function02, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3, MutableState<Boolean> mutableState4) {
        this.$addBreadcrumb = function2;
        this.$addTag = function22;
        this.$sendTestEvent = function1;
        this.$clearBreadcrumbs = function0;
        this.$clearTags = function02;
        this.$firstPanelOpen = mutableState;
        this.$secondPanelOpen = mutableState2;
        this.$thirdPanelOpen = mutableState3;
        this.$fourthPanelOpen = mutableState4;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return m0_2.a;
    }

    /**
     * Each close helper writes false through the same activity setter that the matching row uses
     * to write true. Being static, it lets the dismiss lambda capture only its MutableState.
     */
    private static final m0_2 closeFirstPanel(MutableState firstPanelOpen) {
        SentryDebuggerActivity.setFirstPanelOpen(firstPanelOpen, false);
        return m0_2.a;
    }

    private static final m0_2 closeSecondPanel(MutableState secondPanelOpen) {
        SentryDebuggerActivity.setSecondPanelOpen(secondPanelOpen, false);
        return m0_2.a;
    }

    private static final m0_2 closeFourthPanel(MutableState fourthPanelOpen) {
        SentryDebuggerActivity.setFourthPanelOpen(fourthPanelOpen, false);
        return m0_2.a;
    }

    public final void content(Composer $composer, int $changed) {
        // The K() path applies only when bit 2 is set, bit 1 is clear and h() is true. $changed 2
        // skips, while 0 or 3 draws.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1174042548, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous> (SentryDebuggerActivity.kt:79)");
        }
        // The add and send callbacks go only to the dialogs. The list receives the two clear
        // callbacks instead.
        p_2 function2 = this.$addBreadcrumb;
        p_2 function22 = this.$addTag;
        l_2 function1 = this.$sendTestEvent;
        // Key 1101997597 given to d_2.d is the same number LazyColumnContent passes to
        // ComposerKt.R.
        p2_2.a(t0_2.b(i1.l_2.a_5), null, null, null, null, 0, 0L, 0L, null, d_2.d(1101997597, true, new LazyColumnContent(this.$clearBreadcrumbs, this.$clearTags, this.$firstPanelOpen, this.$secondPanelOpen, this.$thirdPanelOpen, this.$fourthPanelOpen), $composer, 54), $composer, 805306368, 510);
        // Each flag is read directly in this method, not inside a lambda, so a change made by a
        // row's click is seen when this content runs again.
        boolean isFirstPanelOpen = SentryDebuggerActivity.isFirstPanelOpen(this.$firstPanelOpen);
        $composer.U(5004770);
        MutableState mutableState = this.$firstPanelOpen;
        // Each dismiss lambda is built only when C() returns the Composer.a.a() marker, and then
        // it is handed to s(). The next two blocks repeat this pattern for the second and fourth
        // flags.
        Object onDismissFirst = $composer.C();
        Composer.Companion companion = Composer.a;
        if (onDismissFirst == companion.a()) {
            onDismissFirst = (a_2) () -> closeFirstPanel(mutableState);
            $composer.s(onDismissFirst);
        }
        $composer.O();
        AddSentryBreadcrumbDialogKt.AddSentryBreadcrumbDialog(isFirstPanelOpen, function2, (a_2) onDismissFirst, $composer, 384);
        boolean isSecondPanelOpen = SentryDebuggerActivity.isSecondPanelOpen(this.$secondPanelOpen);
        $composer.U(5004770);
        MutableState mutableState2 = this.$secondPanelOpen;
        Object onDismissSecond = $composer.C();
        if (onDismissSecond == companion.a()) {
            onDismissSecond = (a_2) () -> closeSecondPanel(mutableState2);
            $composer.s(onDismissSecond);
        }
        $composer.O();
        AddSentryTagDialogKt.AddSentryTagDialog(isSecondPanelOpen, function22, (a_2) onDismissSecond, $composer, 384);
        boolean isFourthPanelOpen = SentryDebuggerActivity.isFourthPanelOpen(this.$fourthPanelOpen);
        $composer.U(5004770);
        MutableState mutableState3 = this.$fourthPanelOpen;
        Object onDismissFourth = $composer.C();
        if (onDismissFourth == companion.a()) {
            onDismissFourth = (a_2) () -> closeFourthPanel(mutableState3);
            $composer.s(onDismissFourth);
        }
        $composer.O();
        ChooseSentryTestEventDialogKt.ChooseSentryTestEventDialog(isFourthPanelOpen, function1, (a_2) onDismissFourth, $composer, 384);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
