package com.valmenex.termius.libtermius.wrappers.sftp;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A file or folder of the device's own storage as an SFTP pane sees it (the app's private folder):
 * the operations the local file-system session needs, over java.io.File.
 */
public class LocalFileEntry {
    private final File file;
    /** As a document tree: the entry made by fromFile is the root and has no parent; others have the folder they were found in. */
    private final LocalFileEntry parent;

    private LocalFileEntry(File file, LocalFileEntry parent) {
        this.file = file;
        this.parent = parent;
    }

    public static LocalFileEntry fromFile(File file) {
        return new LocalFileEntry(file, null);
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    /** A stable id of the entry (its absolute path). */
    public String getIdentifier() {
        return file.getAbsolutePath();
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }

    public LocalFileEntry getParentFile() {
        return parent;
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean isFile() {
        return file.isFile();
    }

    public boolean exists() {
        return file.exists();
    }

    public long length() {
        return file.length();
    }

    public long lastModified() {
        return file.lastModified();
    }

    public LocalFileEntry[] listFiles() {
        File[] children = file.listFiles();
        if (children == null) {
            return new LocalFileEntry[0];
        }
        List<LocalFileEntry> entries = new ArrayList<>(children.length);
        for (File child : children) {
            entries.add(new LocalFileEntry(child, this));
        }
        return entries.toArray(new LocalFileEntry[0]);
    }

    /** The child with this name, or null. */
    public LocalFileEntry findFile(String name) {
        File child = new File(file, name);
        return child.exists() ? new LocalFileEntry(child, this) : null;
    }

    /** Renames the entry within its folder. */
    public boolean renameTo(String name) {
        return file.renameTo(new File(file.getParentFile(), name));
    }

}
