/*
 * One process-wide map from int session id to FileSystemSession. getSessions returns the live
 * SparseArray itself, so callers add, read and remove entries directly on it.
 */
package storage;

import android.util.SparseArray;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;

/** The open SFTP sessions by session id. */
public final class SftpSessionRegistry {
    public static final SftpSessionRegistry INSTANCE = new SftpSessionRegistry();

    private final SparseArray<FileSystemSession> sessions = new SparseArray<>();

    private SftpSessionRegistry() {
    }

    public SparseArray<FileSystemSession> getSessions() {
        return sessions;
    }
}
