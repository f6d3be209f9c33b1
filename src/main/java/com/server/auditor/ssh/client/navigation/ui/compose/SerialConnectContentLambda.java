/*
 * Draws the back icon button in the serial connect top bar, passing the captured onNavigateBack
 * straight through as its click handler.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class SerialConnectContentLambda implements Function2 {
    final Function0 val$onNavigateBack;

    SerialConnectContentLambda(Function0 onNavigateBack) {
        val$onNavigateBack = onNavigateBack;
    }

    public final void content(Composer composer, int changed) {
        // Returns early when the flags say nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-265432358, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.SerialConnectScreenContent.<anonymous>.<anonymous> (SerialConnectScreen.kt:47)");
        }
        // No remembered wrapper is built here: the captured function is handed over as is, and
        // 196608 marks the icon content argument as static.
        o0.x0_2.a(val$onNavigateBack, null, false, null, null, SerialConnectScreenComposables.INSTANCE.navigationIcon(),
                composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        content((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
