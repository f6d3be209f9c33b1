/*
 * Adds a 10 dp Spacer as a lazy list item. Its only inputs are the item scope, the Composer and
 * the change flags.
 */
package app.promo.welcome;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import layouts.SpacerKt;

import lazy.LazyItemScope;

import ui.Modifier;

import unit.Dp;

final class Spacer10Item implements Function3 {
    public static final Spacer10Item INSTANCE = new Spacer10Item();

    Spacer10Item() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing throws ClassCastException for arguments of the wrong type.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        // A null scope throws here before the spacer is emitted.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when the value-16 bit of changed is set, the value-1 bit is clear and the composer
        // is skipping. For example, changed 16 skips, while 17 re-runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1861272328, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$1861272328.<anonymous> (WelcomeTryPremiumPromo.kt:321)");
        }
        // 10 dp is the only value in this body; changing it changes the gap wherever this item is
        // placed.
        SpacerKt.Spacer(SizeKt.i(Modifier.INSTANCE, Dp.constructorImpl(10)), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
