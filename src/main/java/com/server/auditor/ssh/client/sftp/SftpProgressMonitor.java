package com.server.auditor.ssh.client.sftp;

/** Follows a file transfer: started, bytes moved, ended or stopped. */
public interface SftpProgressMonitor {
    void start(int op, String src, String dest, long max);

    /** @return false to ask the transfer to stop */
    boolean update(long count);

    void end();

    void setTotalSize(long totalSize);

    void stop();

    /** count more bytes were moved. */
    default void reportProgress(long count) {
        update(count);
    }
}
