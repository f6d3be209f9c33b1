/*
 * Maps one telnet config row to six nullable fields and back. writeColumns puts each field into
 * ContentValues under its COLUMN_ constant, and readColumns fills the same fields from a Cursor
 * through the getInt, getLong, getString and getBooleanOrNull helpers it inherits. The two methods
 * and the column constants must change together, since a column handled in only one of them is
 * lost on the round trip. The boolean is the only field whose stored form differs from its field
 * type.
 */
package com.server.auditor.ssh.client.database.models.config;

import android.content.ContentValues;
import android.database.Cursor;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * Telnet settings of a host or group. A null field is unset and is taken from the parent group.
 * Table telnet_configs.
 */
public class TelnetRemoteConfigDBModel extends SyncableModel {

    public static final String TABLE = "telnet_configs";
    public static final String COLUMN_FONT_SIZE = "font_size";
    public static final String COLUMN_PORT = "port";
    public static final String COLUMN_IS_CURSOR_BLINK = "is_cursor_blink";
    public static final String COLUMN_IDENTITY_ID = "identity_id";
    public static final String COLUMN_COLOR_SCHEME = "color_scheme";
    public static final String COLUMN_CHARSET = "charset";

    /**
     * Boxed types let every field hold null, and ContentValues.put with a null value writes SQL
     * NULL.
     */
    private Integer fontSize;
    private Integer port;
    private Boolean isCursorBlink;
    private Long identityId;
    private String colorScheme;
    private String charset;

    public TelnetRemoteConfigDBModel() {
    }

    /**
     * Arguments follow the field order, and any of them may be null.
     */
    public TelnetRemoteConfigDBModel(Integer fontSize, Integer port, Boolean isCursorBlink, Long identityId, String colorScheme, String charset) {
        this.fontSize = fontSize;
        this.port = port;
        this.isCursorBlink = isCursorBlink;
        this.identityId = identityId;
        this.colorScheme = colorScheme;
        this.charset = charset;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * Returns the boxed value, so a caller that unboxes an unset value, for example in an if, gets
     * a NullPointerException.
     */
    public Boolean isIsCursorBlink() {
        return isCursorBlink;
    }

    public void setIsCursorBlink(Boolean isCursorBlink) {
        this.isCursorBlink = isCursorBlink;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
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

    @Override
    protected void writeColumns(ContentValues values) {
        values.put(COLUMN_FONT_SIZE, fontSize);
        values.put(COLUMN_PORT, port);
        // SQLite has no boolean type, so true is stored as 1 and false as 0, while null stays NULL
        // and an unset value is not written as false.
        values.put(COLUMN_IS_CURSOR_BLINK, isCursorBlink == null ? null : isCursorBlink ? 1 : 0);
        values.put(COLUMN_IDENTITY_ID, identityId);
        values.put(COLUMN_COLOR_SCHEME, colorScheme);
        values.put(COLUMN_CHARSET, charset);
    }

    @Override
    protected void readColumns(Cursor cursor) {
        fontSize = getInt(cursor, COLUMN_FONT_SIZE);
        port = getInt(cursor, COLUMN_PORT);
        isCursorBlink = getBooleanOrNull(cursor, COLUMN_IS_CURSOR_BLINK);
        identityId = getLong(cursor, COLUMN_IDENTITY_ID);
        colorScheme = getString(cursor, COLUMN_COLOR_SCHEME);
        charset = getString(cursor, COLUMN_CHARSET);
    }
}
