/*
 * Maps the settings of a local shell, its shell path and argument string, color scheme, charset,
 * font size and startup snippet id, to and from a row. SyncableModel.toContentValues and readFrom
 * handle the common sync columns and call writeColumns and readColumns here for these six.
 */
package com.server.auditor.ssh.client.database.models.config;

import android.content.ContentValues;
import android.database.Cursor;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * Settings of a local shell host: shell path and arguments, look, and startup snippet.
 * Table local_configs.
 */
public class LocalConfigDBModel extends SyncableModel {

    public static final String TABLE = "local_configs";
    public static final String COLUMN_LOCAL_SHELL_PATH = "local_shell_path";
    public static final String COLUMN_LOCAL_SHELL_ARGC = "local_shell_argc";
    public static final String COLUMN_COLOR_SCHEME = "color_scheme";
    public static final String COLUMN_CHARSET = "charset";
    public static final String COLUMN_FONT_SIZE = "font_size";
    public static final String COLUMN_STARTUP_SNIPPET_ID = "startup_snippet_id";

    private String localShellPath;
    /**
     * Stored as given under local_shell_argc; the model does not split or count it.
     */
    private String localShellArgc;
    private String colorScheme;
    private String charset;
    /**
     * Boxed, so an unset font size is stored as SQL NULL and read back as null by getInt rather
     * than as 0.
     */
    private Integer fontSize;
    private Long startupSnippetId;

    /**
     * Every field starts null, so a fresh config writes only NULL values besides the sync columns.
     */
    public LocalConfigDBModel() {
    }

    public String getLocalShellPath() {
        return localShellPath;
    }

    public void setLocalShellPath(String localShellPath) {
        this.localShellPath = localShellPath;
    }

    public String getLocalShellArgc() {
        return localShellArgc;
    }

    public void setLocalShellArgc(String localShellArgc) {
        this.localShellArgc = localShellArgc;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Long getStartupSnippetId() {
        return startupSnippetId;
    }

    public void setStartupSnippetId(Long startupSnippetId) {
        this.startupSnippetId = startupSnippetId;
    }

    /**
     * Returns the same value as getIdInDatabase, the local row id filled by readFrom, not the
     * server id.
     */
    public long getId() {
        return idInDatabase;
    }

    /**
     * Every column may be NULL: the strings and boxed numbers are put as held, and readColumns
     * reads each through a null-aware helper, so unset fields survive a round trip.
     */
    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_LOCAL_SHELL_PATH, localShellPath);
        values.put(COLUMN_LOCAL_SHELL_ARGC, localShellArgc);
        values.put(COLUMN_COLOR_SCHEME, colorScheme);
        values.put(COLUMN_CHARSET, charset);
        values.put(COLUMN_FONT_SIZE, fontSize);
        values.put(COLUMN_STARTUP_SNIPPET_ID, startupSnippetId);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        localShellPath = getString(cursor, COLUMN_LOCAL_SHELL_PATH);
        localShellArgc = getString(cursor, COLUMN_LOCAL_SHELL_ARGC);
        colorScheme = getString(cursor, COLUMN_COLOR_SCHEME);
        charset = getString(cursor, COLUMN_CHARSET);
        fontSize = getInt(cursor, COLUMN_FONT_SIZE);
        startupSnippetId = getLong(cursor, COLUMN_STARTUP_SNIPPET_ID);
    }
}
