/*
 * Moxy view contract for a subscription screen that shows plans, a discount, period info and
 * purchase errors.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.MvpView;

public interface SubscriptionView extends MvpView {
    void showPlans();

    void hideLoading();

    void showDiscount(int discount);

    void showSubscriptionPeriod(SubscriptionPeriodInfo info);

    void showPurchaseError();
}
