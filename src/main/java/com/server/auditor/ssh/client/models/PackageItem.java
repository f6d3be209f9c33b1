/*
 * Copies a snippet package row's id, label, sharing flag and encrypting key id into final fields;
 * only the snippet count can change afterwards.
 */
package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;

/**
 * A snippet package as the snippets list shows it, with the number of snippets in it.
 */
public class PackageItem {

    private final long id;
    private final String label;
    private final boolean shared;
    private final Long encryptedWith;
    /**
     * The constructor does not fill this, so it stays 0 until setSnippetsCount is called; a
     * package read but never counted shows 0 snippets.
     */
    private int snippetsCount;

    public PackageItem(SnippetPackageDBModel model) {
        this.id = model.getIdInDatabase();
        this.label = model.getLabel();
        this.shared = model.isShared();
        this.encryptedWith = model.getEncryptedWith();
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isShared() {
        return shared;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }

    public int getSnippetsCount() {
        return snippetsCount;
    }

    public void setSnippetsCount(int snippetsCount) {
        this.snippetsCount = snippetsCount;
    }
}
