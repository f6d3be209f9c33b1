package com.server.auditor.ssh.client.sftp;

/** Gets the folder path picked in the SFTP path breadcrumb. */
public interface PathChangeListener {
    void onPathSelected(String path);
}
