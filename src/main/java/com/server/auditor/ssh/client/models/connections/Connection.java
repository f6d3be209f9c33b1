/*
 * Holds the state that every kind of connection shares: the identity fields, the terminal look,
 * one settings object per session kind, and how the last session went. The four settings fields
 * decide the session kind. getType reads them in a fixed order, setConfig keeps a local or serial
 * config alone, and getUri and getCharset build their results from whichever of them are set.
 * Subclasses supply cloneConnection, usually through the copy constructor, which copies each field
 * by reference, so a clone and its source share the same settings and group objects.
 */
package com.server.auditor.ssh.client.models.connections;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.properties.ConnectionProperties;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.models.properties.SerialProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;

import app.connection.ConnectionType;
import app.connection.LocationType;
import history.ConnectionStatus;
import model.ConnectionModel;

/**
 * Something a session can be opened to: a saved host, an open or past session, or an S3 bucket.
 * It carries the settings of each kind of session it has (SSH, Telnet, local shell, serial) and
 * how its last session went.
 */
public abstract class Connection implements Serializable, ConnectionModel {

    /**
     * Nullable; getId turns null into 0 so that callers get a primitive long.
     */
    protected Long id;
    /**
     * Set when the connection belongs to a saved host and left null otherwise.
     */
    protected Long hostId;
    protected String alias;
    protected String host;
    protected String osModelType;
    protected Integer fontSize;
    protected String colorScheme;
    protected Boolean backspaceType;
    protected String createdAt;
    protected String uuid;
    protected String errorMessage;
    /**
     * Starts as unknown until a session reports how it went.
     */
    protected ConnectionStatus connectionStatus = ConnectionStatus.unknown;
    /**
     * These four fields decide getType; once setConfig sets local or serial, the other three are
     * null.
     */
    protected SshProperties sshProperties;
    protected TelnetProperties telnetProperties;
    protected LocalProperties localProperties;
    protected SerialProperties serialProperties;
    protected GroupDBModel group;
    protected Long encryptedWith;
    protected boolean shared;
    protected String credentialsMode;
    protected String sftpCommand;
    protected boolean sftpEdit;
    protected boolean quickSftpEdit;
    /**
     * Any enum type may be stored here; this class only keeps it and hands it back.
     */
    protected Enum<?> connectionOrigin;

    protected Connection() {
    }

    /** A copy with all the same values, so that a second session can be opened to it. */
    protected Connection(Connection other) {
        this.id = other.id;
        this.hostId = other.hostId;
        this.alias = other.alias;
        this.host = other.host;
        this.osModelType = other.osModelType;
        this.fontSize = other.fontSize;
        this.colorScheme = other.colorScheme;
        this.backspaceType = other.backspaceType;
        this.createdAt = other.createdAt;
        this.uuid = other.uuid;
        this.errorMessage = other.errorMessage;
        this.connectionStatus = other.connectionStatus;
        // The settings objects are shared, not copied, so changing the clone's SSH port through
        // getSshProperties also changes the source's port.
        this.sshProperties = other.sshProperties;
        this.telnetProperties = other.telnetProperties;
        this.localProperties = other.localProperties;
        this.serialProperties = other.serialProperties;
        this.group = other.group;
        this.encryptedWith = other.encryptedWith;
        this.shared = other.shared;
        this.credentialsMode = other.credentialsMode;
        this.sftpCommand = other.sftpCommand;
        this.sftpEdit = other.sftpEdit;
        this.quickSftpEdit = other.quickSftpEdit;
        this.connectionOrigin = other.connectionOrigin;
    }

    /** A copy of this connection for a new session. */
    public abstract Connection cloneConnection();

    /** The local id; 0 for a connection that is not stored (a null id). */
    public long getId() {
        // The null check matters because unboxing a null Long here would throw a
        // NullPointerException.
        return id != null ? id : 0;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getHostId() {
        return hostId;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /** The kind of session: SSH, Telnet, both, a local shell or a serial line. */
    public ConnectionType getType() {
        // Local is checked first and serial second, so either one wins over SSH or Telnet settings
        // that setSshProperties or setTelnetProperties left in place. For example, SSH and local
        // settings both present give local.
        if (localProperties != null) {
            return ConnectionType.local;
        }
        if (serialProperties != null) {
            return ConnectionType.serial;
        }
        // Both remote configs together give both_ssh_telnet before the single ones are tested;
        // with none of the four set the result is none.
        if (sshProperties != null && telnetProperties != null) {
            return ConnectionType.both_ssh_telnet;
        }
        if (sshProperties != null) {
            return ConnectionType.ssh;
        }
        if (telnetProperties != null) {
            return ConnectionType.telnet;
        }
        return ConnectionType.none;
    }

    public LocationType getHostType() {
        // Serial counts as remote here, because only the local settings are checked.
        return localProperties != null ? LocationType.local : LocationType.remote;
    }

    /** The settings for one kind of session; a local or serial config replaces the others. */
    public void setConfig(ConnectionType type, ConnectionProperties properties) {
        // The casts throw ClassCastException when properties is not of the class that type names.
        // SSH and Telnet each replace only their own field, so a host can carry both, and types
        // such as both_ssh_telnet or none change nothing.
        switch (type) {
            case ssh:
                sshProperties = (SshProperties) properties;
                break;
            case telnet:
                telnetProperties = (TelnetProperties) properties;
                break;
            case local:
                localProperties = (LocalProperties) properties;
                // Clearing the others keeps a local config alone, which matches the order getType
                // checks in.
                sshProperties = null;
                telnetProperties = null;
                serialProperties = null;
                break;
            case serial:
                serialProperties = (SerialProperties) properties;
                sshProperties = null;
                telnetProperties = null;
                localProperties = null;
                break;
            default:
                break;
        }
    }

    /** ssh://user@host:port (or telnet, mosh, local), for display and for history. */
    public URI getUri() {
        ConnectionType type = getType();
        String scheme;
        String user = null;
        Integer port = null;
        // Local and serial use the enum constant's name as the scheme and carry no user or port.
        if (type == ConnectionType.local || type == ConnectionType.serial) {
            scheme = type.name();
        } else if (sshProperties != null) {
            // Boolean.TRUE.equals treats a null Mosh flag as false.
            scheme = Boolean.TRUE.equals(sshProperties.isUseMosh()) ? "mosh" : "ssh";
            port = sshProperties.getPort();
            user = sshProperties.getIdentity() != null ? sshProperties.getIdentity().getUsername() : null;
        } else {
            // The type none also ends up here and gives telnet with no port and no user.
            scheme = "telnet";
            port = telnetProperties != null ? telnetProperties.getPort() : null;
            user = telnetProperties != null && telnetProperties.getIdentity() != null
                    ? telnetProperties.getIdentity().getUsername() : null;
        }
        try {
            return new URI(scheme, user == null || user.isEmpty() ? null : user,
                    host == null || host.isEmpty() ? "localhost" : host, port == null ? -1 : port, null, null, null);
        } catch (URISyntaxException e) {
            // When the parts do not form a valid URI, the result keeps only the scheme with
            // localhost, and the user and port are lost.
            return URI.create(scheme + "://localhost");
        }
    }

    /** The charset of the session: from its SSH, Telnet or local settings, in that order. */
    public String getCharset() {
        // A null SSH charset falls through to Telnet and then to local, but an empty string is
        // returned as it is. Serial settings are never consulted.
        if (sshProperties != null && sshProperties.getCharset() != null) {
            return sshProperties.getCharset();
        }
        if (telnetProperties != null && telnetProperties.getCharset() != null) {
            return telnetProperties.getCharset();
        }
        return localProperties != null ? localProperties.getCharset() : null;
    }

    public String getOsModelType() {
        return osModelType;
    }

    public void setOsModelType(String osModelType) {
        this.osModelType = osModelType;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public Boolean getBackspaceType() {
        return backspaceType;
    }

    public void setBackspaceType(Boolean backspaceType) {
        this.backspaceType = backspaceType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public SshProperties getSshProperties() {
        return sshProperties;
    }

    public void setSshProperties(SshProperties sshProperties) {
        this.sshProperties = sshProperties;
    }

    public TelnetProperties getTelnetProperties() {
        return telnetProperties;
    }

    public void setTelnetProperties(TelnetProperties telnetProperties) {
        this.telnetProperties = telnetProperties;
    }

    public LocalProperties getLocalProperties() {
        return localProperties;
    }

    public void setLocalProperties(LocalProperties localProperties) {
        this.localProperties = localProperties;
    }

    public SerialProperties getSerialProperties() {
        return serialProperties;
    }

    /** The SSH settings, or empty ones when there are none. */
    public SshProperties getSafeSshProperties() {
        // The empty object is new on each call and not stored, so setting values on it leaves this
        // connection unchanged.
        return sshProperties != null ? sshProperties : new SshProperties();
    }

    /** The Telnet settings, or empty ones when there are none. */
    public TelnetProperties getSafeTelnetProperties() {
        return telnetProperties != null ? telnetProperties : new TelnetProperties();
    }

    /**
     * Unlike getSafeSshProperties, keeps the object it creates, so afterwards getType reports ssh
     * or both_ssh_telnet unless local or serial settings are present.
     */
    public SshProperties getOrCreateSshPropertiesIfNotExist() {
        if (sshProperties == null) {
            sshProperties = new SshProperties();
        }
        return sshProperties;
    }

    public GroupDBModel getGroup() {
        return group;
    }

    public void setGroup(GroupDBModel group) {
        this.group = group;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }

    public void setEncryptedWith(Long encryptedWith) {
        this.encryptedWith = encryptedWith;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /**
     * This class has no setter; only subclasses or the copy constructor give it a value.
     */
    public String getCredentialsMode() {
        return credentialsMode;
    }

    public String getSftpCommand() {
        return sftpCommand;
    }

    public void setSftpCommand(String sftpCommand) {
        this.sftpCommand = sftpCommand;
    }

    public boolean isSftpEdit() {
        return sftpEdit;
    }

    public void setSftpEdit(boolean sftpEdit) {
        this.sftpEdit = sftpEdit;
    }

    public boolean isQuickSftpEdit() {
        return quickSftpEdit;
    }

    public void setQuickSftpEdit(boolean quickSftpEdit) {
        this.quickSftpEdit = quickSftpEdit;
    }

    public Enum<?> getConnectionOrigin() {
        return connectionOrigin;
    }

    public void setConnectionOrigin(Enum<?> connectionOrigin) {
        this.connectionOrigin = connectionOrigin;
    }
}
