/*
 * Draws the inner progress content for renderContent. It hands p2_2.a a modifier padded through
 * PaddingKt.k with h_2.k(20) and wrapped by t0_2.b, the background and content colors it was built
 * with, and ProgressScreenComposables' content.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import dt.m0_2;

import o0.p2_2;

import st.p_2;

import trialprogress.ProgressScreenComposables;

import x.t0_2;

final class ProgressContentLambda implements p_2 {
    /**
     * Both colors are fixed per instance. renderContent creates a new instance with the colors it
     * has just computed each time its else branch runs.
     */
    final long backgroundColor;
    final long contentColor;

    public final void renderProgressContent(Composer composer, int changed) {
        // Example: changed 6 gives 6 & 3 = 2, and with composer.h() true p2_2.a is not called on
        // this run.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                    1441797095,
                    changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreen.EndOfTrialCreateTeamTrialProgressScreenContent.<anonymous> (EndOfTrialCreateTeamTrialProgressScreen.kt:111)"
                );
            }

            p2_2.a(
                t0_2.b(PaddingKt.k(i1.l_2.a_5, h_2.k(20), 0.0f, 2, null)),
                null,
                null,
                null,
                null,
                0,
                backgroundColor,
                contentColor,
                null,
                ProgressScreenComposables.INSTANCE.getContent(),
                composer,
                805306368,
                318
            );
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderProgressContent((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }

    ProgressContentLambda(long backgroundColor, long contentColor) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
    }
}
