/*
 * Supplies a lazy-list item body that, unless skipped, calls k0_2.a between optional trace events
 * keyed 1409825890. It passes a modifier built by p_2.i from Modifier.Companion and h_2.k(15), the
 * composer, and 6.
 */
package app.keyselector3;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import c3.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import x.k0_2;

import z.c_2;

final class SpacerItemLambda implements Function3 {
    public static final SpacerItemLambda INSTANCE = new SpacerItemLambda();

    SpacerItemLambda() {
    }

    @Override
    public Object invoke(Object lazyItemScope, Object composer, Object changed) {
        renderItem((c_2) lazyItemScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItem(c_2 lazyItemScope, Composer composer, int changed) {
        // A null receiver throws NullPointerException before any skip decision is made.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The body is skipped only when bit 4 is set and bit 0 is clear: changed 16 or 48 can
        // skip, but 17 cannot.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1409825890, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$1409825890.<anonymous> (CredentialsSelectorListScreen.kt:503)");
        }
        k0_2.a(p_2.i(Modifier.Companion, h_2.k(15)), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
