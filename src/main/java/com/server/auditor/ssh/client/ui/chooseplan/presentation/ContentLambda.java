/*
 * Draws the inner content of the processing-purchase screen.
 * ProcessingPurchaseScreen.ScreenContent builds one instance per composition with its background
 * and content colors, then wraps it under key -1054612703. When invoked with a Composer and change
 * flags, it passes those colors, a value built from i1.l_2.a_5, h_2.k(20) and t0_2.b, and the
 * composable from ProcessingPurchaseSingletons to p2_2.a.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import dt.m0_2;

import o0.p2_2;

import chooseplan.presentation.ProcessingPurchaseSingletons;

import st.p_2;

import x.t0_2;

final class ContentLambda implements p_2 {

    /**
     * Captured at construction, so each instance keeps the colors of the ScreenContent pass that
     * built it rather than reading the theme itself.
     */
    final long background;
    final long contentColor;

    public final void renderContent(Composer composer, int $changed) {
        // Compose skip rule: the low two bits equal to 2 mean no input changed. For example,
        // $changed = 2 while the composer is skipping jumps to the group end, but $changed = 0 or
        // 1 runs the body.
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing start and end share the same guard, so a begun trace event is always closed
            // at the end of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1054612703,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.ProcessingPurchaseScreenContent.<anonymous> (ProcessingPurchaseScreen.kt:100)"
                );
            }

            p2_2.a(
                t0_2.b(
                    m_2.k(
                        i1.l_2.a_5,
                        h_2.k(20),
                        0.0F,
                        2,
                        null
                    )
                ),
                null,
                null,
                null,
                null,
                0,
                background,
                contentColor,
                null,
                ProcessingPurchaseSingletons.INSTANCE.getComposable(),
                composer,
                805306368,
                318
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

   @Override
   public Object invoke(Object composer, Object changed) {
        // Adapts the generic two-argument call: the flags arrive boxed as a Number and are unboxed
        // to int, and m0_2.a is returned as the unit result.
        renderContent((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
   }

    ContentLambda(long $background, long $contentColor) {
        this.background = $background;
        this.contentColor = $contentColor;
    }

}
