package com.valmenex.termius.libtermius.wrappers.sftp;

/**
 * One file or folder in an SFTP pane. path is the name, or the path relative to the folder being
 * walked when entries are collected for a transfer; longName is the "ls -l" style line.
 */
public class FileSystemEntry {
    private String path;
    private final String longName;
    private final long size;
    private final boolean directory;
    private final int permissions;
    private boolean link;
    private long modifyTime;
    /** The entry's content URI when it lives in a device folder picked through the system picker. */
    private android.net.Uri uri;

    public FileSystemEntry(String path, String longName, long size, boolean directory, int permissions) {
        this.path = path;
        this.longName = longName;
        this.size = size;
        this.directory = directory;
        this.permissions = permissions;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The last part of the path. */
    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash >= 0 && slash < path.length() - 1 ? path.substring(slash + 1) : path;
    }

    public String getLongName() {
        return longName;
    }

    public long getSize() {
        return size;
    }

    public boolean isDirectory() {
        return directory;
    }

    /** The same as isDirectory(). */
    public boolean isFolder() {
        return directory;
    }

    public int getPermissions() {
        return permissions;
    }

    public android.net.Uri getUri() {
        return uri;
    }

    public void setUri(android.net.Uri uri) {
        this.uri = uri;
    }

    public boolean isLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    /** Seconds since the epoch; 0 when unknown. */
    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
