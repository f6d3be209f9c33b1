package com.valmenex.termius.libtermius.wrappers.sftp.callbacks;

/** A folder walk has ended. */
public interface ScanFolderCallback {
    void scanFinished();
}
