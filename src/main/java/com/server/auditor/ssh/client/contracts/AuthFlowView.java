/*
 * Moxy view contract that a presenter drives through an authentication flow.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface AuthFlowView extends MvpView {

    void showLoading();

    void showError(String error);

    void close();

    void showSecondStep();

    void showSuccess();

    void hideKeyboard();
}
