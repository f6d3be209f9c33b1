package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import k0.a_2;

import o0.y0_2;

import kotlin.jvm.functions.Function2;

final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    BackIconContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderBackIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Skips only when the changed flags permit it and the composer is skipping.
     */
    public final void renderBackIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1150228471, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$1150228471.<anonymous> (TagSelectScreen.kt:93)");
        }
        // The label comes from R.string.back_label, resolved through the composer during this
        // composition.
        y0_2.b(l0.a_2.a(a_2.a_3.a_4.a), StringResources_androidKt.stringResource(R.string.back_label, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
