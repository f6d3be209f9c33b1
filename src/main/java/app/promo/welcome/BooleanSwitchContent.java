/*
 * Draws one of two preview icons depending on a boolean, as a composable taking selected, a
 * Composer and change flags. The generic invoke unboxes the arguments and calls the typed invoke.
 * That method chooses between WelcomeTryPremiumPromoKt.selectedIconPreview and
 * unselectedIconPreview.
 */
package app.promo.welcome;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

final class BooleanSwitchContent implements Function3 {
    public static final BooleanSwitchContent INSTANCE = new BooleanSwitchContent();

    BooleanSwitchContent() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing throws ClassCastException if the arguments are not a Boolean, a Composer and a
        // Number.
        invoke(((Boolean) obj).booleanValue(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean selected, Composer composer, int changed) {
        int dirty;
        // When the value-2 and value-4 bits of changed are both clear, the caller gave no
        // information about selected, so the composer compares it with the last value. It ORs in 4
        // if selected differs and 2 if it is equal.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(selected) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skips only when selected is known unchanged, the value-16 bit is set and the value-1 bit
        // is clear. For example, changed 16 with an equal selected gives dirty 18, and 18 & 19 =
        // 18 skips; a changed selected gives 20, 20 & 19 = 16, so the body runs.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1585423399, dirty, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$1585423399.<anonymous> (WelcomeTryPremiumPromo.kt:654)");
        }
        // Each branch opens a replace group under its own key, so flipping selected discards the
        // other icon's slots instead of reusing them.
        if (selected) {
            composer.startReplaceGroup(-406822979);
            WelcomeTryPremiumPromoKt.selectedIconPreview(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-406755461);
            WelcomeTryPremiumPromoKt.unselectedIconPreview(composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
