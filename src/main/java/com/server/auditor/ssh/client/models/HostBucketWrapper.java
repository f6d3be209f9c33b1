package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment.S3Connection;

/**
 * An Amazon S3 bucket as the SFTP screen opens it in a pane, in the place of a host.
 */
public class HostBucketWrapper extends Host {

    private final S3Connection s3Connection;

    public HostBucketWrapper(S3Connection s3Connection) {
        super(s3Connection.getBucket().getName());
        this.s3Connection = s3Connection;
    }

    private HostBucketWrapper(HostBucketWrapper other) {
        super(other);
        this.s3Connection = other.s3Connection;
    }

    @Override
    public Connection cloneConnection() {
        return new HostBucketWrapper(this);
    }

    /** The bucket's row in the bucket picker: its name. */
    public String getHeaderText() {
        return s3Connection.getBucket().getName();
    }

    public S3Connection getS3Connection() {
        return s3Connection;
    }
}
