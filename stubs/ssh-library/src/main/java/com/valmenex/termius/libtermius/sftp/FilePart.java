// Replacement for the SSH library core that the app's wrappers call: one chunk of a streamed file, as the
// readers hand it to IReadFileCallback and the writers take it from IWriteFileCallback.
package com.valmenex.termius.libtermius.sftp;

public class FilePart {
    private final byte[] data;
    private final boolean lastPart;

    public FilePart(byte[] data, boolean lastPart) {
        this.data = data;
        this.lastPart = lastPart;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isLastPart() {
        return lastPart;
    }
}
