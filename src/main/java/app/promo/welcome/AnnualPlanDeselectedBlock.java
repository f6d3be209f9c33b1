/*
 * Renders one annual free-trial plan card with its selected flag set to false, as a composable
 * that takes only a Composer and change flags. content builds a fixed SubscriptionPlan and
 * remembers a click callback that does nothing. It hands both to
 * WelcomeTryPremiumPromoKt.PlanVariantCard. The generic invoke only unboxes its two arguments and
 * calls content.
 */
package app.promo.welcome;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.billing.ProSubscriptionType;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

final class AnnualPlanDeselectedBlock implements Function2 {
    /**
     * One shared instance serves every call, since the class keeps no fields of its own.
     */
    public static final AnnualPlanDeselectedBlock INSTANCE = new AnnualPlanDeselectedBlock();

    /**
     * Click handler wired into the card; index is ignored and the call returns Unit through noOp.
     */
    public static Unit onPlanClick(int index) {
        return noOp(index);
    }

    private static final Unit noOp(int index) {
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Skips the whole body when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed 2 gives 2 & 3 = 2 and keeps the previous output, while
        // changed 3 gives 3 and always re-runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1124753463, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$-1124753463.<anonymous> (WelcomeTryPremiumPromo.kt:732)");
        }
        // The third argument false is the only difference from AnnualPlanSelectedBlock. The text
        // values are fixed and consistent with each other: $10 × 12 = $120 per year.
        SubscriptionPlan subscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE),
                "Annual", false, "Annual", "That\u2019s only $10/month", "$120/year", "$180/year", null, 14, 128, null);
        composer.startReplaceGroup(1849434622);
        Object remembered = composer.rememberedValue();
        // The callback is built only while the remembered slot is still empty, then stored, so
        // every later recomposition passes the same Function1 instance to the card.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = (Function1) index -> onPlanClick((Integer) index);
            composer.updateRememberedValue(remembered);
        }
        Function1 onSelect = (Function1) remembered;
        composer.endReplaceGroup();
        WelcomeTryPremiumPromoKt.PlanVariantCard(subscriptionPlan, false, 0, onSelect, null, composer, 3504, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the arguments are a Composer and a Number.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
