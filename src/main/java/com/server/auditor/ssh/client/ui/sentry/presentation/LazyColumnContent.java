/*
 * Builds the scrolling body of the debugger screen. content builds a spacing value from h_2.k(5)
 * and a modifier from the incoming contentPaddings plus an h_2.k(60) value, then hands both and a
 * list-building lambda to z.b_2.a. buildList adds, in order: a header, a breadcrumbs section with
 * add and clear rows, a tags section with add, remove and clear rows, and a final row with the
 * send-test-event button. The four panel flags and two clear callbacks come from
 * ScreenContentLambda and are passed down unchanged to the row classes.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import c3.h_2;

import d1.d_2;

import dt.m0_2;

import st.a_2;
import st.l_2;
import st.q_2;

import tt.t_2;

import app.sentry.debugger.SentryDebuggerComposables;

import x.a0_2;
import x.b_2;

import z.w_2;

final class LazyColumnContent implements q_2 {
    final MutableState<Boolean> $fourthPanelOpen;
    final MutableState<Boolean> $firstPanelOpen;
    final MutableState<Boolean> $secondPanelOpen;
    final a_2 $onClearTags;
    final MutableState<Boolean> $thirdPanelOpen;
    final a_2 $clearBreadcrumbs;

    /**
     * Parameters are taken in the order clear-breadcrumbs, clear-tags, then flags one to four.
     * ScreenContentLambda calls it in that order, so reordering them here would silently swap
     * callbacks or flags.
     */
    LazyColumnContent(a_2 function0, a_2 onClearTags, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3, MutableState<Boolean> mutableState4) {
        this.$clearBreadcrumbs = function0;
        this.$onClearTags = onClearTags;
        this.$firstPanelOpen = mutableState;
        this.$secondPanelOpen = mutableState2;
        this.$thirdPanelOpen = mutableState3;
        this.$fourthPanelOpen = mutableState4;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((a0_2) p1, (Composer) p2, ((Number) p3).intValue());
        return m0_2.a;
    }

    public final void content(a0_2 contentPaddings, Composer $composer, int $changed) {
        t_2.f(contentPaddings, "contentPaddings");
        // Bits 2 and 4 of $changed describe contentPaddings. When neither is set,
        // T(contentPaddings) decides: 4 if true, 2 if false. The test that follows then needs bits
        // 16 and 2 set and bit 1 clear. So 18 with h() true skips, while 20 draws because 20 & 19
        // is 16.
        if (($changed & 6) == 0) {
            $changed |= $composer.T(contentPaddings) ? 4 : 2;
        }
        if (($changed & 19) == 18 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1101997597, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:83)");
        }
        b_2.f_2 spacing = b_2.a.m(h_2.k(5));
        i1.l_2 modifier = PaddingKt.m(PaddingKt.h(i1.l_2.a_5, contentPaddings), 0.0f, h_2.k(60), 0.0f, 0.0f, 13, null);
        $composer.U(-1224400529);
        // The list lambda is rebuilt when T() reports a change for either callback or when C()
        // returns the empty marker. The four MutableState fields are not compared.
        boolean callbacksChanged = $composer.T(this.$clearBreadcrumbs) | $composer.T(this.$onClearTags);
        MutableState mutableState = this.$firstPanelOpen;
        a_2 function0 = this.$clearBreadcrumbs;
        MutableState mutableState2 = this.$secondPanelOpen;
        MutableState mutableState3 = this.$thirdPanelOpen;
        a_2 function02 = this.$onClearTags;
        MutableState mutableState4 = this.$fourthPanelOpen;
        Object remembered = $composer.C();
        if (callbacksChanged || remembered == Composer.a.a()) {
            // The fields are copied into locals, so the lambda captures those values and passes
            // them to the static buildList.
            l_2 listContent = scope -> buildList(mutableState, function0, mutableState2, mutableState3, function02, mutableState4, (w_2) scope);
            $composer.s(listContent);
            remembered = listContent;
        }
        $composer.O();
        z.b_2.a(modifier, null, null, false, spacing, null, null, false, null, (l_2) remembered, $composer, 24576, 494);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    /**
     * The order of the calls below is the top-to-bottom order of the list, so moving a call moves
     * its row. Each key given to d_2.b is the same number that row class passes to ComposerKt.R.
     */
    private static final m0_2 buildList(MutableState<Boolean> mutableState, a_2 function0, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3, a_2 onClearTags, MutableState<Boolean> mutableState4, w_2 $this$LazyColumn) {
        t_2.f($this$LazyColumn, "$this$LazyColumn");
        SentryDebuggerComposables composables = SentryDebuggerComposables.instance;
        w_2.a($this$LazyColumn, null, null, composables.headerItem(), 3, null);
        w_2.b($this$LazyColumn, null, null, composables.breadcrumbsHeader(), 3, null);
        // Each row receives only what it acts on. FirstPanelItem gets flag one and SecondPanelItem
        // the clear-breadcrumbs callback. ThirdPanelItem gets flag two, FourthPanelItem flag
        // three, FifthPanelItem onClearTags and SixthPanelItem flag four. Note the class numbers
        // do not match the flag numbers.
        w_2.a($this$LazyColumn, null, null, d_2.b(1049970985, true, new FirstPanelItem(mutableState)), 3, null);
        w_2.a($this$LazyColumn, null, null, d_2.b(-1015109078, true, new SecondPanelItem(function0)), 3, null);
        w_2.b($this$LazyColumn, null, null, composables.tagsHeader(), 3, null);
        w_2.a($this$LazyColumn, null, null, d_2.b(1214778155, true, new ThirdPanelItem(mutableState2)), 3, null);
        w_2.a($this$LazyColumn, null, null, d_2.b(-850301908, true, new FourthPanelItem(mutableState3)), 3, null);
        w_2.a($this$LazyColumn, null, null, d_2.b(1379585325, true, new FifthPanelItem(onClearTags)), 3, null);
        w_2.a($this$LazyColumn, null, null, d_2.b(-685494738, true, new SixthPanelItem(mutableState4)), 3, null);
        return m0_2.a;
    }
}
