package com.server.auditor.ssh.client.sftp;

/** What SessionLoader tells a pane about the session it is loading. */
public interface SftpSessionListener {
    void onSessionAttached(SftpSession sftpSession);

    void onLoadError(String errorMessage);

    void onLoadFinished();
}
