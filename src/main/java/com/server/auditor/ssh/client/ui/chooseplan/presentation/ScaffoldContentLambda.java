/*
 * Scaffold content for the surface built in ProTrialSuccessfullyExtendedScreen.Content. It calls
 * p2_2.a with the stored background and content colors and a ScaffoldBodyLambda built from the
 * same day count, callback, screen and calendar, which this class only carries through.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import d1.d_2;

import dt.m0_2;

import java.util.Calendar;

import o0.p2_2;

import st.a_2;
import st.p_2;

import x.t0_2;

final class ScaffoldContentLambda implements p_2 {
    final long background;
    final long contentColor;
    final int days;
    final Calendar calendar;
    final a_2 onDoneClick;
    final ProTrialSuccessfullyExtendedScreen screen;

    ScaffoldContentLambda(long j, long j2, int i, a_2 function0, ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, Calendar calendar) {
        this.background = j;
        this.contentColor = j2;
        this.days = i;
        this.onDoneClick = function0;
        this.screen = proTrialSuccessfullyExtendedScreen;
        this.calendar = calendar;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two flag bits equal 2, nothing has changed, and a skipping composer skips
        // the whole scaffold.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-312474179, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.ProTrialSuccessfullyExtendedScreenContent.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:121)");
        }
        // The modifier passes 20 through h_2.k to PaddingKt.k and wraps the result with t0_2.b.
        // The body lambda's key 1279959436 matches the trace key used inside ScaffoldBodyLambda.
        p2_2.a(t0_2.b(PaddingKt.k(i1.l_2.a_5, h_2.k(20), 0.0F, 2, null)), null, null, null, null, 0, this.background, this.contentColor, null, d_2.d(1279959436, true, new ScaffoldBodyLambda(this.days, this.onDoneClick, this.screen, this.calendar), composer, 54), composer, 805306368, 318);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
