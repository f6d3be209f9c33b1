/*
 * Builds the top app bar of the debug panel dialog from the shared title content and a
 * DebugPanelDismissButton action bound to onDismissRequest. Its colors take the same
 * bl.a_2.a.a(...).h() value that the dialog's background call uses. DebugPanelDialogKt creates it
 * and registers it under key 1384215682.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DebugPanelTopBar implements Function2 {
    final Function0 onDismissRequest;

    DebugPanelTopBar(Function0 onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips the bar when force bit 1 is clear, bit 2 is set and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1384215682, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.DebugPanelDialog.<anonymous>.<anonymous> (DebugPanelDialog.kt:81)");
        }
        TopAppBarColors colors = TopAppBarDefaults.INSTANCE.j(bl.a_2.a.a(composer, 6).h(), 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 15, 30);
        // 390 marks the title content and the action lambda static, and 186 lets the arguments
        // left null or zero (indexes 1, 3, 4, 5 and 7) take defaults, while colors is passed
        // explicitly.
        AppBarKt.a(DebugPanelDialogSingletons.INSTANCE.titleContent(), null, ComposableLambdaKt.rememberComposableLambda(-156034391, true, new DebugPanelDismissButton(onDismissRequest), composer, 54), null, 0.0F, null, colors, null,
                composer, 390, 186);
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
