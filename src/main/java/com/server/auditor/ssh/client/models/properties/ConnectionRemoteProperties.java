package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.Identity;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings of a session to a remote server: its port and the identity it signs in with.
 */
public class ConnectionRemoteProperties extends ConnectionProperties {

    protected Integer port;
    protected Identity identity;

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    /** The port, or the protocol's default when none is set. */
    public int getPortOrDefaultValue() {
        return port != null && port != 0 ? port : getDefaultPort();
    }

    protected int getDefaultPort() {
        return 22;
    }

    /** The colour scheme set here, or else the one the nearest of group groupId and its parents sets. */
    public String getMergedColorScheme(long groupId) {
        if (colorScheme != null) {
            return colorScheme;
        }
        GroupDBAdapter groups = new GroupDBAdapter();
        Set<Long> visited = new HashSet<>();
        Long id = groupId;
        while (id != null && visited.add(id)) {
            GroupDBModel group = groups.getItemByLocalId(id);
            if (group == null) {
                return null;
            }
            String scheme = groupColorScheme(group);
            if (scheme != null) {
                return scheme;
            }
            id = group.getParentGroupId();
        }
        return null;
    }

    /** The colour scheme that group's own config of this kind sets; none here. */
    protected String groupColorScheme(GroupDBModel group) {
        return null;
    }

    /** The user name of the identity, or null. */
    public String getUser() {
        return identity != null ? identity.getUsername() : null;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    @Override
    public void patchConfig(ConnectionProperties groupProperties) {
        super.patchConfig(groupProperties);
        if (groupProperties instanceof ConnectionRemoteProperties) {
            ConnectionRemoteProperties remote = (ConnectionRemoteProperties) groupProperties;
            if (port == null || port == 0) {
                port = remote.port;
            }
            if (identity == null) {
                identity = remote.identity;
            }
        }
    }
}
