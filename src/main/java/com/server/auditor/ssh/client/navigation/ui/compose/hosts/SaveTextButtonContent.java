/*
 * Composes the save label: after the skip check it calls y0_2.b with the value from c_2.a and the
 * text "Save", with trace start and end around the call when tracing is on.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import k0.a_2;

import m0.c_2;

import o0.y0_2;

import kotlin.jvm.functions.Function2;

final class SaveTextButtonContent implements Function2 {
    public static final SaveTextButtonContent INSTANCE = new SaveTextButtonContent();

    SaveTextButtonContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderSaveLabel((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderSaveLabel(Composer composer, int changed) {
        // When the lowest two bits of changed equal 2 and the composer is skipping, the earlier
        // output is kept and y0_2.b is not called again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Start and end are both guarded by isTraceInProgress, so each trace section that opens is
        // also closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1266744545, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$LocalHostEditorScreenKt.lambda$1266744545.<anonymous> (LocalHostEditorScreen.kt:296)");
        }
        y0_2.b(c_2.a(a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
