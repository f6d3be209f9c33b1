package com.server.auditor.ssh.client.sftp;

import com.amazonaws.services.s3.model.StorageClass;

/** The storage class of an S3 object, as fetched or changed for the SFTP screen. */
public final class StorageClassManager {
    private StorageClassManager() {
    }

    public interface StorageClassCallback {
        void onSuccess(StorageClass storageClass);

        void onFailure();
    }
}
