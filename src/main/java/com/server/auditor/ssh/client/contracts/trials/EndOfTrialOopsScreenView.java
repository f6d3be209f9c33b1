package com.server.auditor.ssh.client.contracts.trials;

import moxy.MvpView;

/**
 * Screen contract of the end-of-trial "Oops" screen.
 */
public interface EndOfTrialOopsScreenView extends MvpView {

    void onFirstAttach();

    void showOopsScreen();

    void hideOopsScreen();
}
