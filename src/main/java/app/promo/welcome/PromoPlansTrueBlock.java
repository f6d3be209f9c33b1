/*
 * Renders the full promo content over the welcome flow's background with a fixed two-plan list,
 * passing true as the content's first argument. content opens one box node carrying
 * WelcomeFlowNavGraph's background color and builds annual and monthly sample plans. It remembers
 * a no-op action and calls WelcomeTryPremiumPromoContent inside the box. Apart from that true
 * argument and its accompanying flag values, it matches PromoPlansBlock.
 */
package app.promo.welcome;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.billing.ProSubscriptionType;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import measure.MeasurePolicy;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;

final class PromoPlansTrueBlock implements Function2 {
    public static final PromoPlansTrueBlock INSTANCE = new PromoPlansTrueBlock();

    /**
     * Body of the remembered action; calling it does nothing and returns Unit.
     */
    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Skips when the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed 2 gives 2 & 3 = 2 and skips, while changed 3 gives 3 and runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(441071524, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$441071524.<anonymous> (WelcomeTryPremiumPromo.kt:571)");
        }
        // The modifier chain is computed before opening the node and then materialized into it
        // below.
        Modifier background = BackgroundKt.b(SizeKt.f(Modifier.INSTANCE, 0.0F, 1, null),
                WelcomeFlowNavGraph.getBackgroundColor(), null, 0.0F, 6, null);
        // The box measure policy comes from BoxKt.g with center-start alignment.
        MeasurePolicy measurePolicy = BoxKt.g(Alignment.INSTANCE.getCenterStart(), false);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materialize(composer, background);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.getConstructor();
        // With no applier there is no tree to attach to, so invalidApplier reports that before the
        // node starts.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The node is constructed on first insertion only; afterwards the existing one is reused
        // and updated.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        // The key hash setter runs only on insertion or when the remembered value differs, for
        // example after the node moves to a new position.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(updater, materialized, node.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Same sample data as PromoPlansBlock: annual is listed first and selected, monthly second
        // and not selected. $10 × 12 = $120 and $15 × 12 = $180 keep the texts consistent.
        List list = CollectionsKt.listOf(new SubscriptionPlan[]{new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE),
                "Annual", true, "Annual", "That\u2019s only $10/month", "$120/year", "$180/year", null, 14, 128, null),
                new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.MonthlyFreeTrial.INSTANCE),
                "Monthly", false, "Monthly", "That\u2019s $180/year", "$15/month", null, null, 3, 192, null)});
        // The Function0 is built only while the slot holds the empty marker, so recompositions
        // keep passing the same callback object.
        composer.startReplaceGroup(1849434622);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> noOp();
            composer.updateRememberedValue(remembered);
        }
        Function0 onAction = (Function0) remembered;
        composer.endReplaceGroup();
        // The true first argument is what distinguishes this preview from PromoPlansBlock.
        WelcomeTryPremiumPromoKt.WelcomeTryPremiumPromoContent(true, list, false, onAction, null, null, null, null, composer, 3462, 240);
        // Closes the box node after its content so the promo content stays a child of the box.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxing throws ClassCastException if the arguments are not a Composer and a Number.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
