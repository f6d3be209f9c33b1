package trial.viewmodels;

import static org.junit.Assert.assertEquals;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel;

import action.ScreenAction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 48: a purchase the store does not hold as bought is not acknowledged: the oops screen follows, not the thanks screen. */
@RunWith(RobolectricTestRunner.class)
public class ProcessingPurchaseTest {

    @Test
    public void anUnpaidPurchaseLeadsToTheEndOfTrialScreen() throws Exception {
        ProcessingPurchaseViewModel viewModel = new ProcessingPurchaseFactory(
                new AcknowledgeSubscriptionInfo("pro_annual_free_trial", "token-never-paid"))
                .create(ProcessingPurchaseViewModel.class);

        Object action = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getScreenActionFlow(), continuation));

        assertEquals(ScreenAction.EndOfTrial.INSTANCE, action);
    }
}
