package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

/**
 * Screen contract of the back-up-and-sync desktop promo, called through Moxy's view state.
 */
public interface BackUpAndSyncDesktopPromoScreenView extends MvpView {

    void showInitialState();

    void showSyncInProgress();

    void showBackUpEnabled();

    void showBackUpDisabled();

    void showErrorMessage(String errorMessage);

    void setButtonState(ProgressButton.ButtonState state);

    void setSyncButtonState(ProgressButton.ButtonState state);

    void hideSkipButton();

    void openSettings();
}
