/*
 * Composable lambda body that emits no UI. Content runs only the usual skip check and, when
 * tracing is active, a trace span keyed 31160350. SshKeySelectBaseTopAppBarSingletons registers
 * the lambda under that same key.
 */
package app.keyselector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class EmptyContent implements Function2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(31160350, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$31160350.<anonymous> (SshKeySelectBaseTopAppBar.kt:144)");
        }
        // Nothing is composed between traceEventStart and traceEventEnd, so the span covers no
        // work.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
