/*
 * Moxy view contract for a confirmation screen: a title, a success or failure outcome, and a
 * loading indicator turned on and off.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ConfirmationView extends MvpView {

    void showTitle(String title);

    void showSuccess();

    void showFailure(String errorMessage);

    void showLoading();

    void hideLoading();

}
