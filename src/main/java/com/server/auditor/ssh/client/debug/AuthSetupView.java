/*
 * Declares the callbacks a presenter uses to drive a step-based setup screen: the current step,
 * visible or enabled inputs and buttons, progress, keyboard, errors and completion. DefaultImpls
 * gives showInfoSnackbar a default argument.
 */
package com.server.auditor.ssh.client.debug;

import moxy.MvpView;

public interface AuthSetupView extends MvpView {

    void initViews();

    void closeScreen();

    void showStep(int currentStep);

    void setPasswordVisible(boolean visible);

    void setFingerprintVisible(boolean visible);

    void setNextEnabled(boolean enabled);

    void setCancelEnabled(boolean enabled);

    void setKeyEnabled(boolean enabled);

    void setIdentityEnabled(boolean enabled);

    void setInteractiveEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void finishSetup();

    void showErrorDialog();

    void showInfoSnackbar(String info);

    void hideKeyboard();

    void showKeyboard();

    void clearInputs();

    abstract class DefaultImpls {
        // Bit 0 of the mask means the caller left "info" out, so an empty string is used.
        public static void showInfoSnackbar$default(AuthSetupView view, String info, int mask, Object marker) {
            // A non-null marker means a super call with default arguments, which this helper
            // rejects by throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInfoSnackbar");
            }
            // Example: mask 1 shows an empty text; mask 0 passes info through unchanged, null
            // included.
            view.showInfoSnackbar((mask & 1) != 0 ? "" : info);
        }
    }
}
