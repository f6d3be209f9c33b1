/*
 * Holds a local shell's path and arguments along with the terminal settings inherited from
 * ConnectionProperties, and turns them into a new database config row.
 */
package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel;

/**
 * Settings of a local shell: the shell's path and arguments besides the terminal's look.
 */
public class LocalProperties extends ConnectionProperties {

    private String localPath;
    private String localArgv;

    public LocalProperties() {
    }

    public LocalProperties(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalArgv() {
        return localArgv;
    }

    public void setLocalArgv(String localArgv) {
        this.localArgv = localArgv;
    }

    /** A new config row holding these settings. */
    public LocalConfigDBModel toDBModel() {
        // Each call builds a fresh row; dbId is not set on it, so the row is not tied to any
        // existing one.
        LocalConfigDBModel model = new LocalConfigDBModel();
        model.setLocalShellPath(localPath);
        model.setLocalShellArgc(localArgv);
        model.setColorScheme(colorScheme);
        model.setCharset(charset);
        model.setFontSize(fontSize);
        // The snippet is stored by its id, and no snippet gives a null id.
        model.setStartupSnippetId(startupSnippet != null ? startupSnippet.getId() : null);
        return model;
    }
}
