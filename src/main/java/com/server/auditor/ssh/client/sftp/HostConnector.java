package com.server.auditor.ssh.client.sftp;

import android.app.Activity;

import com.server.auditor.ssh.client.models.connections.Connection;

/**
 * Connects a transfer's destination host (connection, the host last picked for a transfer) through
 * the SessionLoader and reports to a TransferCallback.
 */
public class HostConnector {
    public static Connection connection;

    private final Activity activity;

    public HostConnector(Activity activity) {
        this.activity = activity;
    }

    public void connect(Connection connection, long id, TransferCallback callback) {
        new SessionLoader(activity).loadConnection(connection, id, new SftpSessionListener() {
            @Override
            public void onSessionAttached(SftpSession sftpSession) {
                callback.onConnected(sftpSession);
            }

            @Override
            public void onLoadError(String errorMessage) {
                callback.showMessage(errorMessage);
                callback.onReset();
            }

            @Override
            public void onLoadFinished() {
            }
        });
    }
}
