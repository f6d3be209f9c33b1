/*
 * Declares the calls the presenter makes on the sign-up password step;
 * SignUpEnterPasswordViewState implements each one and decides which of them are replayed.
 */
package com.server.auditor.ssh.client.contracts.account;

import moxy.MvpView;

/**
 * Contract of the MVP sign-up password step (strength, breach check, security check, sign-up
 * outcome), called through Moxy's view state.
 */
public interface SignUpEnterPasswordView extends MvpView {

    void initView();

    void refreshView();

    void clearPasswordField();

    void close();

    void navigateBack(int flowType, boolean isSyncIdentities, boolean isCreatingAccount);

    void setErrorMessage(String message);

    /**
     * showProgress and hideProgress share the tag progress in the view state, so only the later of
     * the two is replayed.
     */
    void showProgress();

    void hideProgress();

    void showHelp();

    void showSecurityCheck(String siteKey);

    void showSignUpError();

    void setPasswordStrength(int strength);

    void setContinueEnabled(boolean enabled);

    void setWeakPasswordWarningVisible(boolean visible);

    void setEmailWarningVisible(boolean visible);

    void setStrongPasswordVisible(boolean visible);

    void setBreachCheckInProgress(boolean inProgress);

    /**
     * The three breach outcomes share the tag breach, so a replay shows only the latest result.
     */
    void showPasswordBreached();

    void showPasswordNotBreached();

    void showBreachCheckFailed();

    void showPasswordError(String message);

    void showEmailError(String message);

    void setSignUpResult(int result);

    void showIntroOffer();

    void openNextScreen();

    void showServerError();

    void showNetworkError();

    void showUnexpectedError();

    /**
     * code may be null; the view state passes it on unchanged.
     */
    void showAccountError(Integer code);

    void showErrorDialog(String message);
}
