package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels;

import java.util.Objects;

/**
 * How one open connection is drawn in the tab bar and the Connections navigation icon: title,
 * session id, OS icon, colours (Compose Color's packed value) and whether it is selected.
 */
public final class ConnectionStyle {
    private final String title;
    private final long connectionId;
    private final int iconRes;
    private final long textColor;
    private final long backgroundColor;
    private final long cursorColor;
    private final boolean selected;

    public ConnectionStyle(String title, long connectionId, int iconRes, long textColor, long backgroundColor,
                           long cursorColor, boolean selected) {
        this.title = title;
        this.connectionId = connectionId;
        this.iconRes = iconRes;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.cursorColor = cursorColor;
        this.selected = selected;
    }

    /** A copy that keeps each field whose bit (0 title ... 6 selected) is set in mask and takes the argument otherwise. */
    public static ConnectionStyle copy$default(ConnectionStyle style, String title, long connectionId, int iconRes,
                                               long textColor, long backgroundColor, long cursorColor, boolean selected,
                                               int mask, Object marker) {
        return new ConnectionStyle((mask & 1) != 0 ? style.title : title,
                (mask & 2) != 0 ? style.connectionId : connectionId,
                (mask & 4) != 0 ? style.iconRes : iconRes,
                (mask & 8) != 0 ? style.textColor : textColor,
                (mask & 16) != 0 ? style.backgroundColor : backgroundColor,
                (mask & 32) != 0 ? style.cursorColor : cursorColor,
                (mask & 64) != 0 ? style.selected : selected);
    }

    public String getTitle() {
        return title;
    }

    public long getConnectionId() {
        return connectionId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public long getTextColor() {
        return textColor;
    }

    public long getBackgroundColor() {
        return backgroundColor;
    }

    public long getCursorColor() {
        return cursorColor;
    }

    public boolean isSelected() {
        return selected;
    }

    /* The names the navigation icon's compiled Java reads them by: the OS icon (also as getOsType), its tint, and
     * the background it is drawn on (also as getState). */
    public int getIcon() {
        return iconRes;
    }

    public int getOsType() {
        return iconRes;
    }

    public long getColor() {
        return textColor;
    }

    public long getBackground() {
        return backgroundColor;
    }

    public long getState() {
        return backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionStyle)) {
            return false;
        }
        ConnectionStyle that = (ConnectionStyle) other;
        return connectionId == that.connectionId && iconRes == that.iconRes && textColor == that.textColor
                && backgroundColor == that.backgroundColor && cursorColor == that.cursorColor
                && selected == that.selected && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, connectionId, iconRes, textColor, backgroundColor, cursorColor, selected);
    }
}
