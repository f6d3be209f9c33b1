/*
 * Moxy view callbacks a presenter uses for empty, error, save and close states.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ActionView extends MvpView {

    void showEmpty();

    void onSaveClicked();

    void closeScreen();

    void showError();
}
