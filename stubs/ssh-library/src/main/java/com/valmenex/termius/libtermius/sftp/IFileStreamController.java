// Replacement for the SSH library core that the app's wrappers call: the handle of a file reader or writer
// (SftpChannel.readFile/writeFile here; the app's S3 and local readers and writers implement it too).
package com.valmenex.termius.libtermius.sftp;

public interface IFileStreamController {
    /** Starts, or resumes after suspend(), the transfer of parts. */
    void start();

    /** Stops handing out parts until start() is called again. */
    void suspend();

    /** Ends the transfer and closes the file; the callback's onClose() follows. */
    void close();

    /** Frees what the controller still holds; called after onClose(). */
    void dispose();
}
