/*
 * Maps a snippet's title, script text, package id, script structure and close-after-run flag to
 * and from a row, behind the common sync columns that SyncableModel writes and reads first.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A snippet: title, script, its package, and whether the session closes after it runs.
 * Table snippets.
 */
public class SnippetDBModel extends SyncableModel {

    public static final String TABLE = "snippets";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_EXPRESSION = "expression";
    public static final String COLUMN_PACKAGE_ID = "package_id";
    public static final String COLUMN_SCRIPT_STRUCTURE = "script_structure";
    public static final String COLUMN_CLOSE_AFTER_RUN_DEFAULT = "close_after_run_default";

    private String title;
    private String expression;
    private Long packageId;
    private String scriptStructure;
    /**
     * A three-state flag: null means no value is stored, which is kept apart from false all the
     * way to the row and back.
     */
    private Boolean closeAfterRunDefault;

    public SnippetDBModel() {
    }

    /**
     * Leaves packageId, scriptStructure and closeAfterRunDefault null, so they are stored as SQL
     * NULL until set.
     */
    public SnippetDBModel(String title, String expression) {
        this.title = title;
        this.expression = expression;
    }

    public SnippetDBModel(String title, String expression, Boolean closeAfterRunDefault) {
        this.title = title;
        this.expression = expression;
        this.closeAfterRunDefault = closeAfterRunDefault;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getScriptStructure() {
        return scriptStructure;
    }

    public void setScriptStructure(String scriptStructure) {
        this.scriptStructure = scriptStructure;
    }

    public Boolean getCloseAfterRunDefault() {
        return closeAfterRunDefault;
    }

    public void setCloseAfterRunDefault(Boolean closeAfterRunDefault) {
        this.closeAfterRunDefault = closeAfterRunDefault;
    }

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_TITLE, title);
        values.put(COLUMN_EXPRESSION, expression);
        values.put(COLUMN_PACKAGE_ID, packageId);
        values.put(COLUMN_SCRIPT_STRUCTURE, scriptStructure);
        // The Boolean becomes an Integer column value: null stays NULL, true gives 1, false gives
        // 0; the null check comes first so a null flag is never unboxed.
        values.put(COLUMN_CLOSE_AFTER_RUN_DEFAULT, closeAfterRunDefault == null ? null : closeAfterRunDefault ? 1 : 0);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        title = getString(cursor, COLUMN_TITLE);
        expression = getString(cursor, COLUMN_EXPRESSION);
        // packageId goes through getLong, so a snippet with no package comes back with a null id
        // rather than 0.
        packageId = getLong(cursor, COLUMN_PACKAGE_ID);
        scriptStructure = getString(cursor, COLUMN_SCRIPT_STRUCTURE);
        // getBooleanOrNull undoes that mapping: NULL gives null, 0 gives false and any other
        // number, such as 1 or 2, gives true.
        closeAfterRunDefault = getBooleanOrNull(cursor, COLUMN_CLOSE_AFTER_RUN_DEFAULT);
    }
}
