/*
 * A BaseSession of type FileSystem that keeps the host id and the same transport typed as
 * FileSystemSessionTransport, so file operations need no cast; the current path is asked of the
 * transport on every call rather than stored.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.valmenex.terminal.sessions.common.SessionType;
import com.valmenex.terminal.sessions.common.base.BaseSession;

/** An SFTP pane's session over its file-system transport, for the host with this id (0 when none). */
public class FileSystemSession extends BaseSession {
    private final long hostId;
    private final FileSystemSessionTransport fileSystemTransport;

    public FileSystemSession(long hostId, FileSystemSessionTransport transport) {
        super(SessionType.FileSystem, transport);
        this.hostId = hostId;
        this.fileSystemTransport = transport;
    }

    public long getHostId() {
        return hostId;
    }

    public FileSystemSessionTransport getFileSystemTransport() {
        return fileSystemTransport;
    }

    public String getCurrentPath() {
        return fileSystemTransport.getCurrentPath();
    }
}
