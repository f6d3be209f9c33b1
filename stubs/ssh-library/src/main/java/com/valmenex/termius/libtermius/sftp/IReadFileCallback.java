// Replacement for the SSH library core that the app's wrappers call: what a file reader reports. A reader
// hands out parts in order, the last one flagged isLastPart(), then calls onSuccess() and onClose().
package com.valmenex.termius.libtermius.sftp;

public interface IReadFileCallback {
    void onFilePart(FilePart part);

    /** result: an SFTP status code (SSH_FX_*), or -1 for a local or connection error. */
    void onError(int result);

    void onClose();

    void onSuccess();
}
