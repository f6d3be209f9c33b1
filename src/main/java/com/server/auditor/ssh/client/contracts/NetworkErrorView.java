package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Screen contract of the introductory offer's network-error screen.
 */
public interface NetworkErrorView extends MvpView {

    void showContent();

    void closeView();

    void openSupport();
}
