/*
 * Reads host rows and assembles Host objects from them. toHost is the core: it looks up the host's
 * group row and builds the Host from both. Then, for each of the local, SSH and Telnet config ids
 * that is set and whose row exists, it converts that row into the matching properties object.
 * Those converters in turn load the startup snippet, proxy and identity rows. Each lookup uses a
 * new adapter for its table over the shared database, so one Host can cost many queries.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.models.proxy.Proxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of saved hosts. Besides the rows it gives hosts as the screens use them, each with
 * its own SSH, Telnet or local settings read from its config rows.
 */
public class HostsDBAdapter extends DbAdapterAbstract<HostDBModel> {

    public HostsDBAdapter() {
        super(HostDBModel.TABLE);
    }

    @Override
    protected HostDBModel createItem() {
        return new HostDBModel();
    }

    /** The hosts directly inside groupId. */
    public List<HostDBModel> getItemsListByGroupId(long groupId) {
        // Hosts with a null group_id never match "= ?", so no groupId value returns ungrouped
        // hosts.
        return query(NOT_DELETED + " AND " + HostDBModel.COLUMN_GROUP_ID + " = ?", String.valueOf(groupId));
    }

    /** How many hosts are directly inside groupId. */
    public int getItemsCountWhichNotDeleted(long groupId) {
        // Same filter as getItemsListByGroupId, but counted by queryNumEntries with a COUNT query,
        // without loading the rows.
        return (int) count(NOT_DELETED + " AND " + HostDBModel.COLUMN_GROUP_ID + " = ?", String.valueOf(groupId));
    }

    /** Every host not deleted, with its settings. */
    public List<Host> getItemsForBaseAdapter() {
        List<Host> hosts = new ArrayList<>();
        // Every host goes through toHost, so the number of queries grows with the number of hosts
        // times the configs, snippets, proxies and identities each one has.
        for (HostDBModel model : getItemListWhichNotDeleted()) {
            hosts.add(toHost(model));
        }
        return hosts;
    }

    /** The saved host localId with its own settings, or null when there is none. */
    public Host getConnectionById(long localId) {
        // getItemByLocalId ignores status, so a host marked deleted but not yet sent to the server
        // is still returned here.
        HostDBModel model = getItemByLocalId(localId);
        return model != null ? toHost(model) : null;
    }

    /** The same as getConnectionById, under the name the intents and the snippet runner use. */
    public Host getById(long localId) {
        return getConnectionById(localId);
    }

    /** The host with its own settings, not yet merged with those of its groups. */
    Host toHost(HostDBModel model) {
        // The group lookup ignores status too. Host gets null when the host has no group id or the
        // group row is gone.
        GroupDBModel group = model.getGroupId() != null ? new GroupDBAdapter().getItemByLocalId(model.getGroupId()) : null;
        Host host = new Host(model, group);
        // For each kind of config, a null id or a missing row means the setter is not called, so
        // that part of the Host is left at whatever its constructor set.
        if (model.getLocalConfigId() != null) {
            LocalConfigDBModel config = new LocalConfigDBAdapter().getItemByLocalId(model.getLocalConfigId());
            if (config != null) {
                host.setLocalProperties(toLocalProperties(config));
            }
        }
        if (model.getSshConfigId() != null) {
            SshRemoteConfigDBModel config = new SshConfigDBAdapter().getItemByLocalId(model.getSshConfigId());
            if (config != null) {
                host.setSshProperties(toSshProperties(config));
            }
        }
        if (model.getTelnetConfigId() != null) {
            TelnetRemoteConfigDBModel config = new TelnetConfigDBAdapter().getItemByLocalId(model.getTelnetConfigId());
            if (config != null) {
                host.setTelnetProperties(toTelnetProperties(config));
            }
        }
        return host;
    }

    /**
     * Returns null both for a null id and for an id whose snippet row no longer exists.
     */
    private static SnippetItem snippet(Long snippetId) {
        if (snippetId == null) {
            return null;
        }
        SnippetDBModel snippet = new SnippetDBAdapter().getItemByLocalId(snippetId);
        return snippet != null ? new SnippetItem(snippet) : null;
    }

    private static Identity identity(Long identityId) {
        if (identityId == null) {
            return null;
        }
        IdentityDBModel identity = new IdentityDBAdapter().getItemByLocalId(identityId);
        return identity != null ? new Identity(identity) : null;
    }

    private static LocalProperties toLocalProperties(LocalConfigDBModel config) {
        LocalProperties properties = new LocalProperties(config.getLocalShellPath());
        // The local_shell_argc text is passed to setLocalArgv unchanged.
        properties.setLocalArgv(config.getLocalShellArgc());
        properties.setDbId(config.getIdInDatabase());
        properties.setColorScheme(config.getColorScheme());
        properties.setCharset(config.getCharset());
        properties.setFontSize(config.getFontSize());
        properties.setStartupSnippet(snippet(config.getStartupSnippetId()));
        return properties;
    }

    private static SshProperties toSshProperties(SshRemoteConfigDBModel config) {
        SshProperties properties = new SshProperties();
        properties.setDbId(config.getIdInDatabase());
        properties.setPort(config.getPort());
        properties.setColorScheme(config.getColorScheme());
        properties.setCharset(config.getCharset());
        properties.setFontSize(config.getFontSize());
        properties.setUseMosh(config.isUseMosh());
        properties.setMoshServerCommand(config.getMoshServerCommand());
        properties.setUseAgentForwarding(config.isUseAgentForwarding());
        properties.setEnvironmentVariables(config.getEnvironmentVariables());
        properties.setStartupSnippet(snippet(config.getStartupSnippetId()));
        // The proxy is only touched when an id is set. An id whose row is gone sets the proxy to
        // null explicitly.
        if (config.getProxyId() != null) {
            ProxyDBModel proxy = new ProxyDBAdapter().getItemByLocalId(config.getProxyId());
            properties.setProxy(proxy != null ? new Proxy(proxy) : null);
        }
        // A row in ssh_config_identities for this config takes precedence over the config's own
        // identity_id column. For example, identity_id 4 with a link row naming identity 9 loads
        // identity 9. A link row whose identity id is null gives no identity; the column is not
        // used as a fallback in that case.
        SshConfigIdentityDBModel link = new SshConfigIdentityDBAdapter().findItemBySshConfigId(config.getIdInDatabase());
        properties.setIdentity(identity(link != null ? link.getIdentityId() : config.getIdentityId()));
        return properties;
    }

    private static TelnetProperties toTelnetProperties(TelnetRemoteConfigDBModel config) {
        TelnetProperties properties = new TelnetProperties();
        properties.setDbId(config.getIdInDatabase());
        properties.setPort(config.getPort());
        properties.setColorScheme(config.getColorScheme());
        properties.setCharset(config.getCharset());
        properties.setFontSize(config.getFontSize());
        // Same precedence as for SSH: the telnet_config_identities link row, when present, decides
        // the identity, and the config's identity_id column is used only when no link row exists.
        TelnetConfigIdentityDBModel link = new TelnetConfigIdentityDBAdapter().findItemByTelnetConfigId(config.getIdInDatabase());
        properties.setIdentity(identity(link != null ? link.getIdentityId() : config.getIdentityId()));
        return properties;
    }
}
