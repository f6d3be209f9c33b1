package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.models.SnippetItem;

import java.io.Serializable;

/**
 * Settings every kind of session has: the id of the config row they come from, the terminal's
 * colour scheme, charset and font size, and the snippet run at start. A null value is unset and
 * is taken from the parent group.
 */
public class ConnectionProperties implements Serializable {

    protected Long dbId;
    protected String colorScheme;
    protected String charset;
    protected Integer fontSize;
    protected SnippetItem startupSnippet;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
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

    public SnippetItem getStartupSnippet() {
        return startupSnippet;
    }

    public void setStartupSnippet(SnippetItem startupSnippet) {
        this.startupSnippet = startupSnippet;
    }

    /** Fills the settings still unset here from a group's resolved settings. */
    public void patchConfig(ConnectionProperties groupProperties) {
        if (groupProperties == null) {
            return;
        }
        if (colorScheme == null) {
            colorScheme = groupProperties.colorScheme;
        }
        if (charset == null || charset.isEmpty()) {
            charset = groupProperties.charset;
        }
        if (fontSize == null) {
            fontSize = groupProperties.fontSize;
        }
        if (startupSnippet == null) {
            startupSnippet = groupProperties.startupSnippet;
        }
    }
}
