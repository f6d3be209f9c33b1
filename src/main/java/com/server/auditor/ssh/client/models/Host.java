package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.properties.LocalProperties;

/**
 * A saved host with its own settings (not yet merged with its group's) and the group it is in.
 */
public class Host extends BaseConnection {

    private int useCounter;

    public Host(HostDBModel model, GroupDBModel group) {
        this.id = model.getIdInDatabase();
        this.hostId = model.getIdInDatabase();
        this.alias = model.getTitle();
        this.host = model.getAddress();
        this.osModelType = model.getOsModelType();
        this.backspaceType = model.getBackspaceType();
        this.createdAt = model.getUpdatedAtTime();
        this.encryptedWith = model.getEncryptedWith();
        this.shared = model.isShared();
        this.credentialsMode = model.getCredentialsMode();
        this.group = group;
    }

    /** A new host at address, not saved yet. */
    public Host(String address) {
        this.host = address;
        this.alias = address;
    }

    /** A host that opens a local shell with the given settings. */
    public Host(String address, String alias, LocalProperties localProperties) {
        this.host = address;
        this.alias = alias;
        this.localProperties = localProperties;
    }

    protected Host(Host other) {
        super(other);
        this.useCounter = other.useCounter;
    }

    @Override
    public Connection cloneConnection() {
        return new Host(this);
    }

    /** How many sessions were opened to this host; suggestions list the most used first. */
    public int getUseCounter() {
        return useCounter;
    }

    public void setUseCounter(int useCounter) {
        this.useCounter = useCounter;
    }

    /** Saved hosts are the same host when they have the same row id (chains and lists compare them so). */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Host) || id == null || id == 0L) {
            return false;
        }
        return id.equals(((Host) other).id);
    }

    @Override
    public int hashCode() {
        return id == null || id == 0L ? System.identityHashCode(this) : id.hashCode();
    }
}
