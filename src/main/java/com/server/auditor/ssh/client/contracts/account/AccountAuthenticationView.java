/*
 * Declares the display and navigation callbacks that a Moxy presenter drives for account
 * authentication: credential forms, email sign-in, loading and progress states, errors, help
 * content, and leaving the screen.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface AccountAuthenticationView extends MvpView {
    /**
     * Receives the authentication type as a numeric id next to its model, with two independent
     * flags for whether the type changed and whether verification is required.
     */
    void showAuthentication(int authenticationTypeId, AuthenticationModel model, boolean typeChanged, boolean verificationRequired);

    void showEmailAuthentication(EmailAuthentication model, String bottomDescription);

    void showAuthenticationWithMessage(AuthenticationModel model, String message);

    void showEmpty();

    void showLoading();

    void showEmptyPassword();

    void setProgressVisible(boolean visible);

    void showError(String message);

    void showHelp(AuthResult help);

    void showHelpDetails(AuthResult help);

    void showSuccess();

    void setPasswordVisible(boolean visible);

    void clearInput();

    void showEmptyState();

    void showFingerprintPrompt();

    void showRetryPrompt();

    void setSubmitEnabled(boolean enabled);

    void navigateBack();

    void showNetworkError();

    void showUsername(String username);

    void dismiss();

    void onBack();
}
