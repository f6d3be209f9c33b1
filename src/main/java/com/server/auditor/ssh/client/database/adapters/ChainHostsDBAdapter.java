/*
 * Loads the jump-host chain attached to an SSH config. It finds the first non-deleted chain row
 * for that config and splits its comma-separated list of host local ids. Each id whose host row
 * still exists becomes a Host through HostsDBAdapter, kept in list order.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of jump-host chains, one row per SSH config.
 */
public class ChainHostsDBAdapter extends DbAdapterAbstract<ChainHostsDBModel> {

    public ChainHostsDBAdapter() {
        super(ChainHostsDBModel.TABLE);
    }

    @Override
    protected ChainHostsDBModel createItem() {
        return new ChainHostsDBModel();
    }

    /** The chain of the SSH config sshConfigId with its hosts loaded, or null when it has none. */
    public ChainingHost getChainHostAppModelByConfigId(Long sshConfigId) {
        if (sshConfigId == null) {
            return null;
        }
        // The base query orders by local id, so if several live rows name the same config, the one
        // with the lowest local id is used.
        ChainHostsDBModel chain = queryFirst(NOT_DELETED + " AND " + ChainHostsDBModel.COLUMN_SSH_CONFIG_ID + " = ?", String.valueOf(sshConfigId));
        if (chain == null) {
            return null;
        }
        HostsDBAdapter hostsAdapter = new HostsDBAdapter();
        List<Host> hosts = new ArrayList<>();
        String ids = chain.getChainigHosts();
        if (ids != null) {
            // For example, "3, 7,,12" yields ids 3, 7 and 12: blank parts are skipped and spaces
            // trimmed. A part that is not a whole number makes Long.parseLong throw
            // NumberFormatException out of this method.
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                // An id with no host row is dropped from the chain. getItemByLocalId does not
                // filter on status, so a host marked deleted is still included.
                HostDBModel host = hostsAdapter.getItemByLocalId(Long.parseLong(id.trim()));
                if (host != null) {
                    hosts.add(hostsAdapter.toHost(host));
                }
            }
        }
        return new ChainingHost(sshConfigId, hosts);
    }
}
