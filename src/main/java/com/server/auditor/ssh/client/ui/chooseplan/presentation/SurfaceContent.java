/*
 * Composable lambda that composeContent passes to y2_2.a; it keeps the colors, day count and click
 * callback and hands them to p2_2.a together with a ScreenBodyContent lambda.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import d1.ComposableLambdaKt;

import dt.Unit;

import i1.Modifier;

import o0.p2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x.t0_2;

final class SurfaceContent implements Function2 {
    /**
     * These are the same color values that composeContent gave y2_2.a, so this inner layer gets
     * matching colors.
     */
    final long $backgroundColor;
    final long $contentColor;
    final int $days;
    final Function0 $onButtonClick;

    SurfaceContent(long backgroundColor, long contentColor, int days, Function0 onButtonClick) {
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$days = days;
        this.$onButtonClick = onButtonClick;
    }

    @Override // st.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(243497184, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.EndOfTrialTeamTrialStartedScreenContent.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:112)");
        }
        // Applies a padding of 20 to the base modifier, then passes the result through t0_2.b.
        Modifier scaffoldModifier = t0_2.b(PaddingKt.k(Modifier.Companion, h_2.k(20), 0.0f, 2, null));
        // The body lambda is built on each pass with the captured days and callback, and p2_2.a
        // receives it along with the captured background and content colors.
        kotlin.jvm.functions.Function3 bodyContent = ComposableLambdaKt.d(-672884495, true, new ScreenBodyContent(this.$days, this.$onButtonClick), $composer, 54);
        long backgroundColor = this.$backgroundColor;
        p2_2.a(scaffoldModifier, null, null, null, null, 0, backgroundColor, this.$contentColor, null, bodyContent, $composer, 805306368, 318);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
