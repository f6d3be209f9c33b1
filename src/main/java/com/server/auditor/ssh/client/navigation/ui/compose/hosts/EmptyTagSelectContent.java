/*
 * Gives a composable body that adds no UI of its own: when invoked it either skips its group or
 * only opens and closes a trace section.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class EmptyTagSelectContent implements Function2 {
    public static final EmptyTagSelectContent INSTANCE = new EmptyTagSelectContent();

    EmptyTagSelectContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer arrives as Object and the changed flags as a boxed number, so both are cast
        // before the typed call; an argument of another type throws ClassCastException.
        renderPlaceholder((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderPlaceholder(Composer composer, int changed) {
        // When the two lowest bits of changed equal 2 and the composer reports skipping, the group
        // is skipped to its end and nothing else runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1547674684, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-1547674684.<anonymous> (TagSelectScreen.kt:145)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
