/*
 * Declares view calls that show a subscription's expiry and its products.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.List;

public interface SubscriptionStatusView extends SubscriptionBaseView {
    void setSubscriptionExpiry(String title, long expiryTime);
    void showProducts(List productDetails);
}
