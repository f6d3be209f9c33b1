package com.server.auditor.ssh.client.sftp;

import android.app.Activity;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.Bucket;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.termius.libtermius.wrappers.PrivateFileSystemSessionTransport;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;
import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager;

import app.connection.LocationType;
import app.listeners.OnSessionCreatedListener;
import app.sftp.s3.S3FileSystemSession;
import app.sftp.s3.S3SftpManager;
import sessions.LocalSftpSession;

/**
 * Opens the session of an SFTP pane: an SSH host over SFTP, the device's own storage, or an S3
 * bucket, and hands it to the pane's SftpSessionListener on the UI thread.
 */
public class SessionLoader {
    /** No connection: the pane shows the host picker. */
    public static final Connection EMPTY_CONNECTION = null;

    private final Activity activity;

    public SessionLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadConnection(Connection connection, Long id, SftpSessionListener listener) {
        if (connection.getHostType() == LocationType.local) {
            // The pane lists the folder picked for it (a local shell's path is no folder: the app's own then).
            String folder = connection.getLocalProperties() != null ? connection.getLocalProperties().getLocalPath() : null;
            attach(new LocalSftpSession(new PrivateFileSystemSessionTransport(folder), connection), listener);
            return;
        }
        int sessionId = id == null ? 0 : id.intValue();
        SessionManager.getInstance().sftpSessionHelper.createSftpSession(connection, sessionId, new OnSessionCreatedListener() {
            @Override
            public void onSessionConnected(BaseSession session) {
                attach(new SftpManager(((FileSystemSession) session).getFileSystemTransport(), connection, sessionId), listener);
            }

            @Override
            public void onSessionDisconnected(BaseSession session) {
                // The pane's session is over: the pane goes back to its host picker.
                listener.onLoadFinished();
            }

            @Override
            public void onSessionConnectFailed(int reasonCode) {
                listener.onLoadError("Could not connect to " + connection.getHost() + " (" + reasonCode + ")");
            }
        });
    }

    public void loadBucket(BasicAWSCredentials credentials, Bucket bucket, String regionName, SftpSessionListener listener) {
        new Thread(() -> {
            try {
                AmazonS3Client client = s3Client(credentials, regionName);
                S3FileSystemSession transport = new S3FileSystemSession(client, bucket);
                transport.connect();
                attach(new S3SftpManager(transport), listener);
            } catch (RuntimeException e) {
                listener.onLoadError(String.valueOf(e.getMessage()));
            }
        }, "s3-session-loader").start();
    }

    /**
     * An S3 client for the region; the setting app.s3.endpoint (a system property) points it at another S3
     * server than Amazon's, path-style.
     */
    public static AmazonS3Client s3Client(BasicAWSCredentials credentials, String regionName) {
        AmazonS3Client client = new AmazonS3Client(credentials, Region.getRegion(Regions.fromName(regionName)));
        String endpoint = System.getProperty("app.s3.endpoint");
        if (endpoint != null) {
            client.setEndpoint(endpoint);
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return client;
    }

    private void attach(SftpManager manager, SftpSessionListener listener) {
        activity.runOnUiThread(() -> {
            listener.onSessionAttached(manager);
        });
    }
}
