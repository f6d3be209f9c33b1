package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import c3.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o0.p2_2;

import x.t0_2;

/**
 * Surface content that forwards the two colours captured in renderScreen and onContinue to
 * ScreenContentColumn. It keeps no state; the values are fixed per instance.
 */
final class ScreenPurchaseContent implements Function2 {
    final long $containerColor;
    final long $contentColor;
    final Function0 $onContinue;

    ScreenPurchaseContent(long containerColor, long contentColor, Function0 onContinue) {
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$onContinue = onContinue;
    }

    public final void render(Composer composer, int changed) {
        // Skipped only when (changed & 3) == 2 and h() returns true; otherwise it redraws with the
        // captured values.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(-2030921125, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ThanksForPurchaseSubscriptionScreen.ThanksForPurchaseSubscriptionScreenContent.<anonymous> (ThanksForPurchaseSubscriptionScreen.kt:110)");
        }
        p2_2.a(t0_2.b(PaddingKt.k(Modifier.Companion, h_2.k(20), 0.0f, 2, null)), null, null, null, null, 0, this.$containerColor, this.$contentColor, null, ComposableLambdaKt.d(709352682, true, new ScreenContentColumn(this.$onContinue), composer, 54), composer, 805306368, 318);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
