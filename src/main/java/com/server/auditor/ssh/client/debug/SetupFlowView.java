/*
 * Callbacks a presenter uses on a multi-step setup view: initialise it, append typed steps, toggle
 * progress, mark success or failure.
 */
package com.server.auditor.ssh.client.debug;

import moxy.MvpView;

public interface SetupFlowView extends MvpView {

    void initViews();

    void addFingerprintStep();

    void addIdentityStep();

    void addPasswordStep();

    void addKeyStep();

    void addInteractiveStep();

    void showProgress();

    void hideProgress();

    void markSuccess();

    void markFailed();
}
