package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Base of the subscription screens' contracts.
 */
public interface SubscriptionBaseView extends MvpView {
}
