package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Screen contract of the introductory offer's service-unavailable screen.
 */
public interface ServiceUnavailableView extends MvpView {

    void showInitialState();

    void showRetrying();

    void showOfferHidden();
}
