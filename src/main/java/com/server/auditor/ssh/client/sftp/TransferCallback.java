package com.server.auditor.ssh.client.sftp;

/** Hears how the connection to a transfer's destination host goes (HostConnector). */
public interface TransferCallback {
    void showMessage(String text);

    void onReset();

    void onConnected(SshCertificateCopier sshCertificateCopier);
}
