/*
 * Drains the parts queue of an SftpFileTransfer into a local file each time start is called. The
 * target is a java.io.File under the root of the pane's folder tree, or, for a picked folder, a
 * document found or made along the path. start writes every queued part and adds its length to the
 * transfer progress, then either finishes or marks the transfer as waiting for the reader and not
 * writing. finish acts only once and always ends with onClose.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import android.net.Uri;

import com.valmenex.termius.libtermius.sftp.FilePart;
import com.valmenex.termius.libtermius.sftp.IFileStreamController;
import com.valmenex.termius.libtermius.sftp.IWriteFileCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the parts a SftpFileTransfer has queued into a file of the device's storage (at the pane's path, under the
 * pane's folder), as the reader hands them over.
 */
public class LocalFileWriter implements IFileStreamController {
    private final File file;
    /** For a folder picked in the system's picker (file is null then): its root, the path and the file written. */
    private final LocalFileEntry root;
    private final String destinationPath;
    private LocalFileEntry document;
    private final SftpFileTransfer transfer;
    private final IWriteFileCallback callback;
    private OutputStream output;
    private boolean closed;

    public LocalFileWriter(LocalFileEntry currentDirectory, String destinationPath, SftpFileTransfer transfer,
                           IWriteFileCallback callback) {
        // The path is the pane's own, from the folder picked for it ("/" is that folder), not the device's.
        LocalFileEntry root = currentDirectory;
        // Climbing to the topmost entry finds the folder the pane was opened on, since entries
        // made by fromFile or fromTreeUri have no parent.
        while (root != null && root.getParentFile() != null) {
            root = root.getParentFile();
        }
        // With no current folder the path is a device path; under a java.io.File root it is
        // joined, e.g. "/sdcard/Pane" and "/a/b.bin" give "/sdcard/Pane/a/b.bin"; a picked folder
        // gets null here and its document is resolved in start.
        this.file = root == null ? new File(destinationPath)
                : root.getFile() == null ? null : new File(root.getIdentifier(), destinationPath);
        this.root = root;
        this.destinationPath = destinationPath;
        this.transfer = transfer;
        this.callback = callback;
    }

    public Uri getTransferFileUri() {
        // For a picked folder, document is set only once start has resolved it, so this needs
        // start to have run first.
        return file != null ? Uri.fromFile(file) : document.getUri();
    }

    @Override
    public synchronized void start() {
        // Once finished, any later start is ignored.
        if (closed) {
            return;
        }
        try {
            if (output == null && file == null) {
                // With create, resolve makes missing folders and the file itself, and the output
                // opens in "wt" mode, which truncates.
                document = root.resolve(destinationPath, true);
                if (document == null) {
                    throw new FileNotFoundException(destinationPath);
                }
                output = document.openOutputStream();
            }
            if (output == null) {
                // Parent folders are made first; the mkdirs result is not checked, so a failure
                // surfaces as the FileOutputStream exception.
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // false means overwrite rather than append.
                output = new FileOutputStream(file, false);
            }
            FilePart part;
            // poll gives null on an empty queue, which ends the loop; parts are written in queue
            // order.
            while ((part = transfer.getPartsQueue().poll()) != null) {
                output.write(part.getData());
                // Progress grows by the bytes just written, e.g. 32768 for a full reader part.
                transfer.setTransferProgress(part.getData().length);
                // Stops at the part flagged last, even if other parts were queued after it.
                if (part.isLastPart()) {
                    finish(true);
                    return;
                }
            }
            // The queue ran dry without a last-part flag: finish if the transfer reports end of
            // file, otherwise return and leave further parts for a later start.
            if (transfer.isEndOfFile()) {
                finish(true);
            } else {
                transfer.setWaitingOfReader(true);
                transfer.setWriting(false);
            }
        } catch (IOException e) {
            // An open or write failure sends onError(-1), then onClose without onSuccess.
            callback.onError(-1);
            finish(false);
        }
    }

    /**
     * Nothing to pause, because writing happens only inside start.
     */
    @Override
    public void suspend() {
    }

    @Override
    public synchronized void close() {
        // Synchronized like start, so a close cannot land in the middle of a write loop.
        finish(false);
    }

    @Override
    public void dispose() {
    }

    private void finish(boolean succeeded) {
        // A second call does nothing, so the callbacks fire at most once.
        if (closed) {
            return;
        }
        closed = true;
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            // A failed close after a complete write is reported as an error instead of success;
            // after an earlier failure onError has already been sent and nothing more is sent.
            if (succeeded) {
                callback.onError(-1);
                succeeded = false;
            }
        }
        if (succeeded) {
            callback.onSuccess();
        }
        // onClose is always the last callback, whatever the outcome.
        callback.onClose();
    }
}
