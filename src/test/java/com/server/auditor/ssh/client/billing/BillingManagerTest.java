package com.server.auditor.ssh.client.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.Analytics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store step of a purchase: nothing is bought on this device, unless a test's own store sells it. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Test
    public void withoutPlayBillingNothingIsBought() throws Exception {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication(),
                ProcessLifecycleOwner.get().getLifecycle(), Analytics.getInstance(), null, 8, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.connect(continuation)));
        BillingManager.PurchaseUpdate update = (BillingManager.PurchaseUpdate) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.launchBillingFlow(activity, ProSubscriptionType.AnnualFreeTrial.INSTANCE.getProductId(), continuation));

        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, update.getResponseCode());
        assertTrue(update.getPurchases().isEmpty());
    }

    @Test
    public void aStoreThatSellsGivesThePurchaseToken() throws Exception {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication(),
                ProcessLifecycleOwner.get().getLifecycle(), Analytics.getInstance(), SellingStore::new);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.connect(continuation)));
        BillingManager.PurchaseUpdate update = (BillingManager.PurchaseUpdate) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.launchBillingFlow(activity, "pro_annual_free_trial", continuation));

        assertEquals(BillingClient.BillingResponseCode.OK, update.getResponseCode());
        assertEquals("token-1", update.getPurchases().get(0).getPurchaseToken());
    }

    /** A store that sells whatever is asked for: the test's own, paid stand-in. */
    private static final class SellingStore extends BillingClient {
        private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        private final PurchasesUpdatedListener listener;

        SellingStore(PurchasesUpdatedListener listener) {
            this.listener = listener;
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
            listener.onPurchasesUpdated(OK, Collections.singletonList(
                    new Purchase(params.getProductId(), "token-1", Purchase.PurchaseState.PURCHASED)));
            return OK;
        }

        @Override
        public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
            responseListener.onQueryPurchasesResponse(OK, Collections.emptyList());
        }
    }
}
