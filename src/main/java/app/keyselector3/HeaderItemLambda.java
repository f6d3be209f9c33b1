/*
 * Supplies a lazy-list item body that calls CredentialsSelectorListScreenKt.showNoResultsFoundItem
 * with the composer unless it is skipped. It runs between optional trace events keyed -1840057415.
 */
package app.keyselector3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import z.c_2;

final class HeaderItemLambda implements Function3 {
    public static final HeaderItemLambda INSTANCE = new HeaderItemLambda();

    HeaderItemLambda() {
    }

    @Override
    public Object invoke(Object lazyItemScope, Object composer, Object changed) {
        renderItem((c_2) lazyItemScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItem(c_2 lazyItemScope, Composer composer, int changed) {
        // The receiver is checked before the skip test, so even a call that would skip throws
        // NullPointerException when it is null.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Mask 17 tests bits 0 and 4. With changed 16 the body can skip, while 17 or 0 always
        // render.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1840057415, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1840057415.<anonymous> (CredentialsSelectorListScreen.kt:499)");
        }
        CredentialsSelectorListScreenKt.showNoResultsFoundItem(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
