/*
 * Builds the action slot of the debug panel's top bar: an IconButton that calls the stored
 * onDismissRequest and shows the shared dismiss icon content from DebugPanelDialogSingletons.
 * DebugPanelTopBar creates one per onDismissRequest and wraps it with rememberComposableLambda.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DebugPanelDismissButton implements Function2 {
    final Function0 onDismissRequest;

    DebugPanelDismissButton(Function0 onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 2 set and force bit 1 clear mean nothing asks for a redraw, so the button is passed
        // over while skipping is allowed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-156034391, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog.<anonymous>.<anonymous>.<anonymous> (DebugPanelDialog.kt:92)");
        }
        IconButtonKt.IconButton(onDismissRequest, null, false, null, null, DebugPanelDialogSingletons.INSTANCE.dismissIconContent(), composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
