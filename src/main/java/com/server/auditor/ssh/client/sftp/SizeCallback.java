package com.server.auditor.ssh.client.sftp;

/** The total size of a selection, once calculated. */
public interface SizeCallback {
    void onSizeCalculated(long totalBytes);
}
