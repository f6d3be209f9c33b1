package np;

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

/**
 * Writes a saved host back to its rows: the host row and its SSH and Telnet config rows, each
 * with the identity it uses (the SSH config's also in its ssh_config_identities link row). Also
 * the display-name rule that lists and dialogs share.
 */
public class HostManager {

    private final HostsDBAdapter hostsDBAdapter;
    private final SshConfigDBAdapter sshConfigDBAdapter;
    private final TelnetConfigDBAdapter telnetConfigDBAdapter;

    public HostManager(HostsDBAdapter hostsDBAdapter, SshConfigDBAdapter sshConfigDBAdapter,
                       TelnetConfigDBAdapter telnetConfigDBAdapter) {
        this.hostsDBAdapter = hostsDBAdapter;
        this.sshConfigDBAdapter = sshConfigDBAdapter;
        this.telnetConfigDBAdapter = telnetConfigDBAdapter;
    }

    /** The label, or the address when the host has no label. */
    public static String getDisplayName(Host host) {
        String alias = host.getAlias();
        return alias == null || alias.isEmpty() ? host.getHost() : alias;
    }

    /**
     * Stores the host's SSH and Telnet settings (port, mosh, identity) in its config rows, making
     * a row where it has none, then the host row. A host that is not stored is left alone.
     */
    public void saveHost(Host host) {
        HostDBModel model = host.getId() != 0 ? hostsDBAdapter.getItemByLocalId(host.getId()) : null;
        if (model == null) {
            return;
        }
        SshProperties ssh = host.getSshProperties();
        if (ssh != null) {
            SshRemoteConfigDBModel config = model.getSshConfigId() != null
                    ? sshConfigDBAdapter.getItemByLocalId(model.getSshConfigId()) : null;
            if (config == null) {
                config = new SshRemoteConfigDBModel();
            }
            config.setPort(ssh.getPort());
            config.setUseMosh(ssh.isUseMosh());
            config.setMoshServerCommand(ssh.getMoshServerCommand());
            config.setIdentityId(ssh.getIdentity() != null ? IdentityManager.companion.saveIdentity(ssh.getIdentity()) : null);
            if (config.getIdInDatabase() > 0) {
                sshConfigDBAdapter.putItem(config);
            } else {
                model.setSshConfigId(sshConfigDBAdapter.postItem(config));
            }
            // The config's identity is read through its link row (the copiers, a move to a vault, the resolver).
            SshConfigIdentityDBAdapter links = new SshConfigIdentityDBAdapter();
            links.deleteItem(links.findItemBySshConfigId(model.getSshConfigId()));
            if (config.getIdentityId() != null) links.postItem(new SshConfigIdentityDBModel(model.getSshConfigId(), config.getIdentityId()));
        }
        TelnetProperties telnet = host.getTelnetProperties();
        if (telnet != null) {
            TelnetRemoteConfigDBModel config = model.getTelnetConfigId() != null
                    ? telnetConfigDBAdapter.getItemByLocalId(model.getTelnetConfigId()) : null;
            if (config == null) {
                config = new TelnetRemoteConfigDBModel();
            }
            config.setPort(telnet.getPort());
            config.setCharset(telnet.getCharset());
            config.setColorScheme(telnet.getColorScheme());
            config.setIdentityId(telnet.getIdentity() != null ? IdentityManager.companion.saveIdentity(telnet.getIdentity()) : null);
            if (config.getIdInDatabase() > 0) {
                telnetConfigDBAdapter.putItem(config);
            } else {
                model.setTelnetConfigId(telnetConfigDBAdapter.postItem(config));
            }
        }
        hostsDBAdapter.putItem(model);
    }

    /** Deletes the host row hostId, if there is one. */
    public void removeById(int hostId) {
        HostDBModel model = hostsDBAdapter.getItemByLocalId(hostId);
        if (model != null) {
            hostsDBAdapter.deleteItem(model);
        }
    }
}
