package trial.viewmodels;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.Analytics;
import app.di.ServiceModule;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.billing.BillingManager;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel;

import action.ScreenAction;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 48: Buy Pro on the plans screen (the features list's Upgrade) answers that the store can't sell here; with a
 * store that sells (test-only), the server checks the purchase on the processing screen and the thanks screen
 * follows. A purchase the store does not hold as bought is not acknowledged: the oops screen. Restore purchase on the
 * plans screen answers the same when the store can't be asked, and restores a subscription the store holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessingPurchaseTest {

    private final TrialFlows flow = new TrialFlows();

    @Test
    public void buyProAnswersThatTheStoreCannotSellHere() throws Exception {
        flow.signUp(0);
        try {
            flow.openTrialPromo();
            flow.view(R.id.buy_pro_button).performClick();
            TrialFlows.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(flow.activity.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
            assertEquals(R.id.endOfTrialChooseScreen, flow.host.getNavController().getCurrentDestination().getId());
        } finally {
            flow.stopServer();
        }
    }

    @Test
    public void aPurchaseTheServerAcceptsEndsOnTheThanksScreen() throws Exception {
        flow.signUp(0);
        try {
            sellingStore(Collections.emptyList());
            flow.recordStorePurchase("pro_annual_free_trial", "token-1");
            flow.openTrialPromo();
            flow.view(R.id.buy_pro_button).performClick();
            flow.waitForScreen(R.id.thanksForPurchaseSubscriptionScreen);
        } finally {
            flow.stopServer();
        }
    }

    /** Restore purchase asks the store, which can't be asked here: that answer, and the plans are back. */
    @Test
    public void restorePurchaseAnswersThatTheStoreCannotBeAsked() throws Exception {
        flow.signUp(0);
        try {
            flow.openTrialPromo();
            flow.view(R.id.restore_purchase_button).performClick();
            TrialFlows.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(flow.activity.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
            flow.waitForScreen(R.id.endOfTrialChooseScreen);
        } finally {
            flow.stopServer();
        }
    }

    /** A Pro subscription that the store holds as bought (test-only store) is restored: the server accepts it. */
    @Test
    public void aSubscriptionTheStoreHoldsIsRestored() throws Exception {
        flow.signUp(0);
        try {
            sellingStore(Collections.singletonList(new Purchase("pro_monthly_free_trial", "token-2", Purchase.PurchaseState.PURCHASED)));
            flow.recordStorePurchase("pro_monthly_free_trial", "token-2");
            flow.openTrialPromo();
            flow.view(R.id.restore_purchase_button).performClick();
            flow.waitForScreen(R.id.thanksForPurchaseSubscriptionScreen);
        } finally {
            flow.stopServer();
        }
    }

    @Test
    public void anUnpaidPurchaseLeadsToTheEndOfTrialScreen() throws Exception {
        ProcessingPurchaseViewModel viewModel = new ProcessingPurchaseFactory(
                new AcknowledgeSubscriptionInfo("pro_annual_free_trial", "token-never-paid"))
                .create(ProcessingPurchaseViewModel.class);

        Object action = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getScreenActionFlow(), continuation));

        assertEquals(ScreenAction.EndOfTrial.INSTANCE, action);
    }

    /** Test-only: the app's billing manager talks to a store that holds owned as bought, sells, and then holds the purchase as bought. */
    private static void sellingStore(List<Purchase> owned) throws Exception {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication(),
                ProcessLifecycleOwner.get().getLifecycle(), Analytics.getInstance(), listener -> new SellingStore(listener, owned));
        Field field = ServiceModule.class.getDeclaredField("billingManager");
        field.setAccessible(true);
        Object lazy = field.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, manager);
    }

    private static final class SellingStore extends BillingClient {
        private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        private final PurchasesUpdatedListener listener;
        private List<Purchase> bought;

        SellingStore(PurchasesUpdatedListener listener, List<Purchase> owned) {
            this.listener = listener;
            this.bought = owned;
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            stateListener.onBillingSetupFinished(OK);
        }

        @Override
        public void endConnection() { }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            bought = Collections.singletonList(new Purchase(params.getProductId(), "token-1", Purchase.PurchaseState.PURCHASED));
            listener.onPurchasesUpdated(OK, bought);
            return OK;
        }

        @Override
        public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
            responseListener.onQueryPurchasesResponse(OK, bought);
        }
    }
}
