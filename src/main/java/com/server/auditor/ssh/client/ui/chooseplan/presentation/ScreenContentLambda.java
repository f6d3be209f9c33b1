/*
 * Draws the scaffold layer of the screen. It passes the stored background and content colors, plus
 * a modifier built from PaddingKt.k with h_2.k(20), to ScaffoldKt.a. The body is
 * ScreenContentPaddingLambda, bound to the done callback.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import c3.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x.t0_2;

final class ScreenContentLambda implements Function2 {

    /**
     * The colors arrive as raw long values read from the theme in renderContent.
     */
    final long $backgroundColor;
    final long $contentColor;
    final Function0 $onClick;

    ScreenContentLambda(long j, long j2, Function0 function0) {
        this.$backgroundColor = j;
        this.$contentColor = j2;
        this.$onClick = function0;
    }

    public final void drawContent(Composer $composer, int $changed) {
        // A flag value whose low two bits are 2 allows returning without drawing. The values 0, 1
        // and 3 always draw.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1992181037, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.ProSuccessfullyDeactivatedScreenContent.<anonymous> (ProSuccessfullyDeactivatedScreen.kt:100)");
        }
        // Only onClick is forwarded to the inner lambda; the colors are used at this level only.
        ScaffoldKt.a(t0_2.b(PaddingKt.k(Modifier.Companion, h_2.k(20), 0.0f, 2, null)), null, null, null, null, 0, this.$backgroundColor, this.$contentColor, null, ComposableLambdaKt.d(-208923202, true, new ScreenContentPaddingLambda(this.$onClick), $composer, 54), $composer, 805306368, 318);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        drawContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
