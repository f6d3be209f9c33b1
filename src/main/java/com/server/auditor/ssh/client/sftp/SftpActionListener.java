package com.server.auditor.ssh.client.sftp;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;

import listing.HiddenFilesMode;

/**
 * The file actions of an SFTP pane, started from its panel or the screen's menu. The menu's
 * names (copyPath, createDirectory, uploadFile, runScript, applySortMode) hand on to the pane's.
 */
public interface SftpActionListener {
    void onDeleteClicked();

    void onCreateFolderClicked(String realCurrentPath);

    void onPermissionsClicked();

    void onEditInTerminalClicked();

    void onScriptPathClicked(String path);

    void onHiddenFilesModeChanged(HiddenFilesMode newMode);

    void onCopyPathClicked(FileSystemEntry selectedEntry);

    void onSendClicked();

    void onPutPathClicked(String path);

    default void copyPath(FileSystemEntry entry) {
        onCopyPathClicked(entry);
    }

    default void createDirectory(String currentPath) {
        onCreateFolderClicked(currentPath);
    }

    default void uploadFile(String path) {
        onPutPathClicked(path);
    }

    default void runScript(String path) {
        onScriptPathClicked(path);
    }

    default void applySortMode(HiddenFilesMode mode) {
        onHiddenFilesModeChanged(mode);
    }
}
