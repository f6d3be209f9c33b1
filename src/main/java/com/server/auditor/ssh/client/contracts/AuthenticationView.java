/*
 * Moxy view contract for the sign-in screen. A presenter uses it to report errors, progress,
 * two-factor and token steps, results and hints, and to toggle parts of the form such as social
 * login, the auth button and remember-me.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface AuthenticationView extends MvpView {

    void showLoginError(String error);

    void showUsernameError(String loginError);

    void hideSocialLogin();

    void hideAuthForm();

    void closeScreen();

    void hideAuthProgress();

    void showTwoFactor();

    void showToken(String token);

    void showAuthenticationModel(AuthenticationModel model, String login);

    void showEmailAuth(EmailAuthentication emailAuthentication, String email);

    void showAuthMessage(String message);

    void showAuthResult(AuthResult authResult);

    void navigateToSignUp();

    void navigateBack();

    /**
     * Takes a boxed Integer, so an implementation must handle null before unboxing.
     */
    void showAttempts(Integer errorAttempt);

    void setAuthButtonEnabled(boolean isVisible);

    void setRememberMe(boolean isChecked);

    void showPasswordHint(String hint);

    void showEmailHint(String hint);

    void showSyncProgress();

    void showRegistrationDone();

    void clearAuthFields();

    void showSocialLogin();
}
