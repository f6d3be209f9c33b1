package com.valmenex.termius.libtermius.wrappers.sftp;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A file or folder of the device's own storage as an SFTP pane sees it: the operations the local file-system
 * session needs, over a DocumentFile (a java.io.File, or a document of a folder picked in the system's picker,
 * read and written through the content resolver).
 */
public class LocalFileEntry {
    private final DocumentFile file;
    /** The content resolver's context for a picked folder's documents; null for java.io.File entries. */
    private final Context context;

    private LocalFileEntry(DocumentFile file, Context context) {
        this.file = file;
        this.context = context;
    }

    /** As a document tree: the entry made by fromFile or fromTreeUri is the root and has no parent. */
    public static LocalFileEntry fromFile(File file) {
        return new LocalFileEntry(DocumentFile.fromFile(file), null);
    }

    /** The folder picked in the system's picker (its tree URI). */
    public static LocalFileEntry fromTreeUri(Context context, Uri treeUri) {
        return new LocalFileEntry(DocumentFile.fromTreeUri(context, treeUri), context);
    }

    /** The java.io.File, or null for a picked folder's document. */
    public File getFile() {
        return context == null ? new File(file.getUri().getPath()) : null;
    }

    public String getName() {
        return file.getName();
    }

    /** A stable id of the entry (its absolute path, or its content URI). */
    public String getIdentifier() {
        return context == null ? getFile().getAbsolutePath() : file.getUri().toString();
    }

    public Uri getUri() {
        return file.getUri();
    }

    public LocalFileEntry getParentFile() {
        return file.getParentFile() == null ? null : new LocalFileEntry(file.getParentFile(), context);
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
        List<LocalFileEntry> entries = new ArrayList<>();
        for (DocumentFile child : file.listFiles()) {
            entries.add(new LocalFileEntry(child, context));
        }
        return entries.toArray(new LocalFileEntry[0]);
    }

    /** The child with this name, or null. */
    public LocalFileEntry findFile(String name) {
        DocumentFile child = file.findFile(name);
        return child == null ? null : new LocalFileEntry(child, context);
    }

    /** Makes a folder with this name in this folder; null if it could not be made. */
    public LocalFileEntry createDirectory(String name) {
        DocumentFile made = file.createDirectory(name);
        return made == null ? null : new LocalFileEntry(made, context);
    }

    /** Deletes the entry (a folder with what it holds); false if it could not be deleted. */
    public boolean delete() {
        return file.delete();
    }

    /** Renames the entry within its folder. */
    public boolean renameTo(String name) {
        return file.renameTo(name);
    }

    /** The entry at this "/"-separated path under this folder, or null; with create, missing folders and the file are made. */
    public LocalFileEntry resolve(String path, boolean create) {
        LocalFileEntry entry = this;
        String[] names = path.split("/");
        for (int i = 0; i < names.length && entry != null; i++) {
            if (names[i].isEmpty()) {
                continue;
            }
            LocalFileEntry child = entry.findFile(names[i]);
            if (child == null && create) {
                DocumentFile made = i == names.length - 1 ? entry.file.createFile("application/octet-stream", names[i])
                        : entry.file.createDirectory(names[i]);
                child = made == null ? null : new LocalFileEntry(made, context);
            }
            entry = child;
        }
        return entry;
    }

    public InputStream openInputStream() throws IOException {
        return context.getContentResolver().openInputStream(file.getUri());
    }

    public OutputStream openOutputStream() throws IOException {
        return context.getContentResolver().openOutputStream(file.getUri(), "wt");
    }
}
