package com.valmenex.termius.libtermius.wrappers.sftp.callbacks;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;

import java.util.List;

/** The entries (folders walked) whose sizes make up a transfer. */
public interface CalculateSizeCallback {
    void onLsResult(List<FileSystemEntry> foundFileSystemModels);
}
