package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

/**
 * Screen contract of the introductory offer's free-for-students screen: link a GitHub student
 * account, then show the offer the server granted or why it did not.
 */
public interface IntroductoryOfferView extends MvpView {

    void showContent();

    void setViewEnabled(boolean enabled);

    void setOfferEnabled(boolean enabled);

    void setPrimaryButtonState(ProgressButton.ButtonState state);

    void setSecondaryButtonState(ProgressButton.ButtonState state);

    void showUsername(String username);

    void showGranted(IntroductoryOfferGranted introductoryOfferGranted);

    void showErrorCode(int errorCode);

    void showLinkGitHub();

    void showNetworkError();

    void showNotAvailableDialog();

    void showRecoveredSuccess();
}
