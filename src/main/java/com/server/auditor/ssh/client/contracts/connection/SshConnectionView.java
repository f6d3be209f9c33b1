/*
 * Declares what a Moxy presenter can ask an SSH connection screen to do: hide the keyboard, manage
 * loading, prompt about a host key, take received bytes and show a private key.
 */
package com.server.auditor.ssh.client.contracts.connection;

import com.server.auditor.ssh.client.help.AuthResult;

import moxy.MvpView;

public interface SshConnectionView extends MvpView {
    void hideKeyboard();

    void hideLoading();

    void setLoadingVisible(boolean visible);

    void showHostKeyDialog(int owner, int recentKeyId, AuthResult authResult);

    void onDataReceived(byte[] bytes);

    void showPrivateKey(String privateKey, String sshKeyType, byte[] hash);
}
