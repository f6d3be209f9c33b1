package com.server.auditor.ssh.client.sftp;

import com.server.auditor.ssh.client.models.connections.Connection;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;

import java.util.List;

/** An SFTP pane's session as the transfer controller sees it (SftpSession extends it). */
public interface SshCertificateCopier {
    /** The pane's host; null for S3. */
    Connection getSshConnection();

    boolean isS3Manager();

    /** Lists the current folder again. */
    void ls();

    /** Types the text into this host's open terminal session; false when there is none. */
    boolean putPath(String path);

    /** Adds up the sizes of the entries (folders walked) under path. */
    void calculateSizeChosen(String path, List<FileSystemEntry> files, SizeCallback callback);
}
