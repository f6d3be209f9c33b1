// Replacement for the SSH library core that the app's wrappers call: what a file writer asks for and reports.
// While started, a writer asks onNextPart() for data; an empty part that is not the last one writes nothing,
// a written non-empty part is followed by onFilePartDone(), and the last part ends the file with onSuccess()
// then onClose().
package com.valmenex.termius.libtermius.sftp;

public interface IWriteFileCallback {
    FilePart onNextPart();

    void onFilePartDone();

    /** result: an SFTP status code (SSH_FX_*), or -1 for a local or connection error. */
    void onError(int result);

    void onClose();

    void onSuccess();
}
