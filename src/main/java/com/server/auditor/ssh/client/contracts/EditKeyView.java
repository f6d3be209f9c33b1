/*
 * Moxy view contract through which a presenter drives a key-editing screen. It fills fields from
 * EditKeyData, toggles which controls are enabled or visible, switches loading, progress and
 * button states, shows key errors or help for an AuthResult, and navigates back.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;
import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

public interface EditKeyView extends MvpView {

    void showLoading();

    void showSuccess();

    /**
     * The key string arrives as its own argument next to EditKeyData rather than inside it.
     */
    void fillKeyData(EditKeyData keyData, String keyString);

    void showKeyError(String errorTitle, String errorMessage);

    void showKeyName(String keyName);

    void showHelp(AuthResult authResult);

    void navigateBack();

    void setSaveEnabled(boolean enabled);

    void setDeleteEnabled(boolean enabled);

    void setKeyVisible(boolean visible);

    void setPassphraseVisible(boolean visible);

    void setProgressVisible(boolean visible);

    void setButtonState(ProgressButton.ButtonState state);

    void setGenerateEnabled(boolean enabled);

    void setTitle(String title);

    void setHintVisible(boolean visible);

    void hideProgress();
}
