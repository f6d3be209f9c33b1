/*
 * Renders the welcome flow's try Premium offer in a plain activity and checks how it ends when
 * billing grants no trial. The first test starts the nav host at the premium route and waits for
 * the first finish action from the flow's view model. The second renders the offer with two fixed
 * plans and records which callback fires after the chosen plan's purchase.
 */
package app.promo.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.lifecycle.ViewModelProvider;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.billing.ProSubscriptionType;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 45: the "try Premium" offer after sign-up. The billing stand-in answers unpaid: without store
 * plans the flow skips the offer, and a chosen plan's purchase leaves the offer without a trial.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTryPremiumPromoTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void withoutStorePlansTheWelcomeFlowSkipsTheOffer() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            // The nav host starts directly at SignUpPromotePremium, so the flow opens on the offer
            // without passing through sign-up.
            WelcomeFlowNavGraph.WelcomeFlowNavHost(WelcomeFlowGraphRoutes.SignUpPromotePremium.INSTANCE, null, composer, 0, 2);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Asked for by class from the activity, the model is the activity-scoped instance, and its
        // finish flow reports how the flow ended.
        WelcomeFlowViewModel model = new ViewModelProvider(activity).get(WelcomeFlowViewModel.class);
        // FlowKt.first suspends until the finish flow emits, and runBlocking holds the test thread
        // until then.
        Object finish = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(model.getFinish(), continuation));
        // With no store plans the flow must finish with SkippedTrialOffer instead of showing the
        // offer.
        assertEquals(WelcomeFlowViewModel.FinishAction.SkippedTrialOffer.INSTANCE, finish);
    }

    @Test
    public void anUnpaidPurchaseOfTheChosenPlanStartsNoTrial() {
        // Holds skip or trial N entries, one for each callback call.
        List<String> left = new ArrayList<>();
        // Annual is passed true with a 14-day trial and Monthly false with a 3-day trial; the last
        // argument is the trial length that the button text shows.
        List<SubscriptionPlan> plans = List.of(
                new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE),
                        "Annual", true, "Annual", "That's only $10/month", "$120/year", "$180/year", null, 14),
                new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.MonthlyFreeTrial.INSTANCE),
                        "Monthly", false, "Monthly", "That's $180/year", "$15/month", "", null, 3));
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            WelcomeTryPremiumPromoKt.WelcomeTryPremiumPromo(new WelcomeFlowViewModel.BillingPlansState.Available(plans),
                    () -> { left.add("skip"); return Unit.INSTANCE; },
                    days -> { left.add("trial " + days); return Unit.INSTANCE; }, null, composer, 0, 8);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // With Annual selected at first, the button reads its 14 days.
        assertTrue(UiTree.dump(), UiTree.dump().contains("Start 14-day free trial"));

        // Picking Monthly switches the button to its 3-day trial.
        UiTree.click("Monthly");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Start 3-day free trial");
        // Drains the looper for up to 60 seconds until either callback fires.
        for (long end = System.currentTimeMillis() + 60_000; left.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An unpaid purchase must end in skip; a trial 3 entry would mean a trial started anyway.
        assertEquals(List.of("skip"), left);
    }
}
