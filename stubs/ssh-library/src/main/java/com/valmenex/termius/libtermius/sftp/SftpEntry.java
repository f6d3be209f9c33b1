// Replacement for the SSH library core that the app's wrappers call: one remote file as SftpChannel lists or
// stats it (from Apache MINA SSHD's SFTP attributes).
package com.valmenex.termius.libtermius.sftp;

public class SftpEntry {
    private final String name;
    private final String longName;
    private final long size;
    private final boolean directory;
    private final boolean symbolicLink;
    private final int permissions;
    private final long modifyTime;
    private final String owner;
    private final String group;

    public SftpEntry(String name, String longName, long size, boolean directory, boolean symbolicLink, int permissions,
                     long modifyTime, String owner, String group) {
        this.name = name;
        this.longName = longName;
        this.size = size;
        this.directory = directory;
        this.symbolicLink = symbolicLink;
        this.permissions = permissions;
        this.modifyTime = modifyTime;
        this.owner = owner;
        this.group = group;
    }

    public String getName() {
        return name;
    }

    /** The "ls -l" style line the server sent, or null. */
    public String getLongName() {
        return longName;
    }

    public long getSize() {
        return size;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean isSymbolicLink() {
        return symbolicLink;
    }

    /** Unix mode bits, file type included (e.g. 0100644). */
    public int getPermissions() {
        return permissions;
    }

    /** Milliseconds since the epoch, 0 when unknown. */
    public long getModifyTime() {
        return modifyTime;
    }

    public String getOwner() {
        return owner;
    }

    public String getGroup() {
        return group;
    }
}
