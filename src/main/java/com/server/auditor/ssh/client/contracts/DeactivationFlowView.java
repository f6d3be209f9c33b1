package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Screen contract of the Pro deactivation flow: deactivated, asked for a trial extension, or left.
 */
public interface DeactivationFlowView extends MvpView {

    void initView();

    void navigateToProSuccessfullyDeactivatedScreen();

    void navigateToRequestExtensionScreen();

    void navigateBack();

    void closeFlow();
}
