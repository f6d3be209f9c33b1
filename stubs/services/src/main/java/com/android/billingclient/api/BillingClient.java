// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (Play billing can't be had
// here). build() gives a client that answers unpaid: billing unavailable, no purchases, no purchase completed.
// A test may hand the app's BillingManager another BillingClient subclass written among the tests.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() { }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() { }
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() { }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new Unavailable();
        }
    }

    /** The device has no Play billing: every call answers BILLING_UNAVAILABLE and no purchase exists. */
    private static final class Unavailable extends BillingClient {
        private static final BillingResult UNAVAILABLE = BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                .setDebugMessage("Billing service unavailable on device.")
                .build();

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            listener.onBillingSetupFinished(UNAVAILABLE);
        }

        @Override
        public void endConnection() { }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            return UNAVAILABLE;
        }

        @Override
        public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(UNAVAILABLE, Collections.emptyList());
        }
    }
}
