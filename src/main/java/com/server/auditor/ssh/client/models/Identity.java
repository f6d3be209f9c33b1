package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.io.Serializable;
import java.util.Objects;

/**
 * Credentials as a session uses them: user name, password and key. A visible identity is one the
 * user keeps in the keychain; a hidden one belongs to a single host or group.
 */
public class Identity implements Serializable {

    /** What an identity signs in with. */
    public enum Type {
        Empty, Password, Key, PasswordAndKey
    }

    private long id;
    private String title;
    private String username;
    private String password;
    private SshKeyDBModel sshKey;
    private boolean visible;
    private boolean shared;
    private Long encryptedWith;
    private String groupTitle;

    /** A new empty hidden identity, as the editor starts one. */
    public Identity() {
    }

    public Identity(String username, String password, SshKeyDBModel sshKey, boolean visible) {
        this.username = username;
        this.password = password;
        this.sshKey = sshKey;
        this.visible = visible;
    }

    public Identity(IdentityDBModel model) {
        this.id = model.getIdInDatabase();
        this.title = model.getTitle();
        this.username = model.getUsername();
        this.password = model.getPassword();
        this.visible = model.isVisible();
        this.shared = model.isShared();
        this.encryptedWith = model.getEncryptedWith();
        // A biometric key is linked by its own column.
        Long keyId = model.getSshKeyId() != null ? model.getSshKeyId() : model.getBiometricKeyId();
        if (keyId != null) {
            this.sshKey = new SshKeyDBAdapter().getItemByLocalId(keyId);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** A null id (0) makes this a new identity, stored under a new id when saved. */
    public void setId(Long id) {
        this.id = id != null ? id : 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public SshKeyDBModel getSshKey() {
        return sshKey;
    }

    public void setSshKey(SshKeyDBModel sshKey) {
        this.sshKey = sshKey;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }

    public void setEncryptedWith(Long encryptedWith) {
        this.encryptedWith = encryptedWith;
    }

    /** The title of the group this identity is inherited from, shown beside inherited values. */
    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public Type getType() {
        boolean hasPassword = password != null && !password.isEmpty();
        if (sshKey != null) {
            return hasPassword ? Type.PasswordAndKey : Type.Key;
        }
        return hasPassword ? Type.Password : Type.Empty;
    }
    /** Identities with the same fields are equal (the editor tells a fresh one from one it was given). */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Identity)) {
            return false;
        }
        Identity other = (Identity) o;
        return id == other.id && visible == other.visible && shared == other.shared
                && Objects.equals(title, other.title) && Objects.equals(username, other.username)
                && Objects.equals(password, other.password) && Objects.equals(sshKey, other.sshKey)
                && Objects.equals(encryptedWith, other.encryptedWith) && Objects.equals(groupTitle, other.groupTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, username, password, visible, shared, encryptedWith, groupTitle);
    }
}
