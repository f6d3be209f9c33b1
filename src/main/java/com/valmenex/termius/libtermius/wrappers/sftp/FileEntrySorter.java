/*
 * Turns local files and SFTP listing items into FileSystemEntry rows and orders a pane's list in
 * place. For a local file, toEntry builds an "ls -l" style line, gives folders a size of 0 and
 * converts the millisecond time to seconds. sort drops "." and "..", puts folders before files,
 * orders each group by the chosen key, and below the root adds one fresh ".." row on top.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.valmenex.termius.libtermius.sftp.SftpEntry;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sorting.SortType;

/** Makes FileSystemEntry items from local files and SFTP listings, and orders them (folders first). */
public final class FileEntrySorter {
    /**
     * No instances are made; every member is static.
     */
    private FileEntrySorter() {
    }

    public static FileSystemEntry toEntry(LocalFileEntry file) {
        // The line is the type flag, the size, the time and the name, e.g. "- 2048 <month day
        // hh:mm> notes.txt" for a file and "d ..." for a folder; Locale.ENGLISH keeps the month
        // name the same whatever the device language.
        String line = (file.isDirectory() ? "d" : "-") + " " + file.length() + " "
                + new SimpleDateFormat("MMM d HH:mm", Locale.ENGLISH).format(new Date(file.lastModified())) + " "
                + file.getName();
        // A folder's size is stored as 0 whatever length() returns, and local entries carry no
        // permission bits.
        FileSystemEntry entry = new FileSystemEntry(file.getName(), line, file.isDirectory() ? 0 : file.length(),
                file.isDirectory(), 0);
        // lastModified is in milliseconds and the entry keeps seconds, so 5500 becomes 5.
        entry.setModifyTime(file.lastModified() / 1000);
        // getFile is null only for a document of a picked folder, so only those entries carry a
        // URI.
        if (file.getFile() == null) {
            entry.setUri(file.getUri());
        }
        return entry;
    }

    public static FileSystemEntry toEntry(SftpEntry sftpEntry) {
        FileSystemEntry entry = new FileSystemEntry(sftpEntry.getName(), sftpEntry.getLongName(), sftpEntry.getSize(),
                sftpEntry.isDirectory(), sftpEntry.getPermissions());
        entry.setLink(sftpEntry.isSymbolicLink());
        entry.setModifyTime(sftpEntry.getModifyTime());
        return entry;
    }

    /** Folders before files, each by the sort type; "." and ".." are dropped, and below the root one ".." row leads. */
    public static void sort(List<FileSystemEntry> entries, String currentPath, SortType sortType) {
        // Whatever the listing held under these names is removed, so at most the single synthetic
        // ".." added below remains.
        entries.removeIf(entry -> ".".equals(entry.getName()) || "..".equals(entry.getName()));
        Comparator<FileSystemEntry> order;
        // A null sort type falls back to name ascending, as does ByNameAscending through the
        // default branch.
        switch (sortType == null ? SortType.ByNameAscending : sortType) {
            case ByNameDescending:
                // Names compare case-insensitively; Locale.ROOT keeps the lowering free of
                // locale-specific case rules.
                order = Comparator.comparing((FileSystemEntry entry) -> entry.getName().toLowerCase(Locale.ROOT)).reversed();
                break;
            case ByDateAscending:
                order = Comparator.comparingLong(FileSystemEntry::getModifyTime);
                break;
            case ByDateDescending:
                order = Comparator.comparingLong(FileSystemEntry::getModifyTime).reversed();
                break;
            default:
                order = Comparator.comparing((FileSystemEntry entry) -> entry.getName().toLowerCase(Locale.ROOT));
                break;
        }
        // false sorts before true, so negating isDirectory puts folders first; List.sort is
        // stable, so ties keep the listing's order.
        entries.sort(Comparator.comparing((FileSystemEntry entry) -> !entry.isDirectory()).thenComparing(order));
        // Below the root, a ".." folder row comes first: the panes go up through it (a tap, or Back).
        if (currentPath != null && !currentPath.isEmpty() && !"/".equals(currentPath)) {
            entries.add(0, new FileSystemEntry("..", "", 0L, true, 0));
        }
    }
}
