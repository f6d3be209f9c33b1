/*
 * Resolves the ordered list of jump hosts needed to reach a host or a group. A host's predecessor
 * chain comes from its own SSH config, or else from the nearest group up the parent chain whose
 * SSH config has a stored chain. Each host in that chain is in turn expanded through its own
 * predecessors, and allHosts records which hosts have been visited so each is expanded once. The
 * list is built in the chain field, passed to v_2.X, deduplicated and, for a host target, cut
 * after the target. Both fields are reset at the start of every build.
 */
package chaining;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.properties.ConnectionProperties;

import et.v_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.account.HostRepository;

public final class ChainBuilder {

    public interface ChainCallback {
        void onChainFound(ChainingHost chainingHost);

        void onChainDidNotSet();
    }

    private final HostRepository hostsRepository;
    private final GroupDBAdapter groupAdapter;
    private final ChainHostsDBAdapter chainHostsAdapter;
    private final ChainCallback callback;
    /**
     * Hosts already expanded during the current build. appendChain checks it, so a chain that
     * loops back stops recursing instead of expanding the same host again.
     */
    private ChainingHost allHosts;
    /**
     * Accumulates the result. resetChains allocates a fresh object, so a ChainingHost returned by
     * an earlier build is not changed by later builds.
     */
    private ChainingHost chain;

    public ChainBuilder(HostRepository hostsDBRepository,
            GroupDBAdapter groupDBRepository,
            ChainHostsDBAdapter chainHostsRepository,
            ChainCallback callback) {
        this.hostsRepository = hostsDBRepository;
        this.groupAdapter = groupDBRepository;
        this.chainHostsAdapter = chainHostsRepository;
        this.callback = callback;
        this.allHosts = new ChainingHost();
        this.chain = new ChainingHost();
    }

    /**
     * Inserts the target host at index 0. A null id, or an id with no stored host, leaves the
     * chain unchanged.
     */
    private void prependHost(Long hostId) {
        if (hostId == null) {
            return; /* ignore */
        }

        Host host = hostsRepository.getHostById(hostId);
        if (host == null) {
            return; /* ignore */
        }

        chain.getHostList().add(0, host);
    }

    private ChainingHost chainForGroupId(Long groupId) {
        if (groupId == null) {
            return null;
        }

        final GroupDBModel group = groupAdapter.getItemByLocalId(groupId);
        if (group == null) {
            return null;
        }

        return chainForGroup(group);
    }

    /**
     * The host is marked visited before its predecessor is resolved. A chain that leads back to
     * this host then finds it in allHosts and does not recurse into it again.
     */
    private void addHostToChain(Host chainHost) {
        allHosts.getHostList().add(chainHost);
        ChainingHost predecessor = chainForHost(chainHost);
        if (predecessor != null) {
            appendChain(predecessor);
        }
    }

    /**
     * A chain stored on the host's own SSH config takes priority. The group hierarchy is searched
     * only when that yields none.
     */
    private ChainingHost chainForHost(Host host) {
        ChainingHost predecessor = chainForSshConfig(host);
        return predecessor != null ? predecessor : chainForGroup(host.getGroup());
    }

    /**
     * Walks up parent groups until one has an SSH config with a stored chain. A group with no
     * config and a group whose config has no chain are both skipped the same way. Null comes back
     * once there is no group or no parent left to look up.
     */
    private ChainingHost chainForGroup(GroupDBModel group) {
        if (group == null) {
            return null;
        }

        final Long sshConfigId = group.getSshConfigId();

        if (sshConfigId == null) {
            return chainForGroupId(group.getParentGroupId());
        }

        final ChainingHost sshChain = chainHostsAdapter.getChainHostAppModelByConfigId(sshConfigId);
        if (sshChain != null) {
            return sshChain;
        }

        /* Recursively step up the groups looking for a chain. */
        return chainForGroupId(group.getParentGroupId());
    }

    /**
     * Returns null when the host has no SSH properties, when they have no database id, or when no
     * chain is stored for that id.
     */
    private ChainingHost chainForSshConfig(Host chainHost) {
        ChainingHost chain;
        ConnectionProperties chainHostSshConfig = chainHost.getSshProperties();
        Long sshPropertiesId = null;
        if (chainHostSshConfig != null) {
            sshPropertiesId = chainHostSshConfig.getDbId();
        }
        if (sshPropertiesId != null) {
            chain = chainHostsAdapter.getChainHostAppModelByConfigId(sshPropertiesId);
        } else {
            chain = null;
        }

        return chain;
    }

    /**
     * Works on a copy, so v_2.X acts on this list and not on the predecessor's own host list.
     * Every host is appended, even one seen before, but only unseen hosts are expanded further;
     * dedupeChain removes the repeats later.
     */
    private void appendChain(ChainingHost predecessor) {
        ArrayList<Host> nextHosts = new ArrayList<>();
        nextHosts.addAll(predecessor.getHostList());

        v_2.X(nextHosts);
        for (Host host : nextHosts) {
            chain.getHostList().add(host);
            if (!allHosts.getHostList().contains(host)) {
                addHostToChain(host);
            }
        }
    }

    /**
     * LinkedHashSet keeps the first occurrence of each equal Host in the original order, so [A, B,
     * A, C] becomes [A, B, C].
     */
    private void dedupeChain() {
        ArrayList<Host> dedupedHosts = chain.getHostList();
        LinkedHashSet<Host> set = new LinkedHashSet<>();
        set.addAll(dedupedHosts);
        chain.getHostList().clear();
        chain.getHostList().addAll(set);
    }

    private void removeLastHost() {
        chain.getHostList().remove(chain.getHostList().size() - 1);
    }

    private void resetChains() {
        allHosts = new ChainingHost();
        chain = new ChainingHost();
    }

    /**
     * In buildChain the parameter is the same list as this.chain's host list, so the kept hosts
     * are copied out before the clear. Entries up to and including endHost are kept: [A, B, E, C]
     * cut at E gives [A, B, E]. If endHost is absent, the chain becomes empty. The open loop stops
     * because endHostIndex is a valid index in the list.
     */
    private void trimChainAt(ArrayList<Host> chain, Host endHost) {
        ArrayList<Host> trimmedHosts = new ArrayList<>();
        int endHostIndex = chain.indexOf(endHost);

        if (hostRemains(endHostIndex)) {
            for (int i = 0; ; ++i) {
                Host graphHost = chain.get(i);
                trimmedHosts.add(graphHost);

                if (i == endHostIndex) {
                    break;
                }
            }
        }

        this.chain.getHostList().clear();
        this.chain.getHostList().addAll(trimmedHosts);
    }

    private static boolean hostRemains(int offset) {
        return offset >= 0;
    }

    /**
     * Returns null when the id has no host or no chain is found for it. After trimming, the last
     * entry is the target itself, so keepLast false leaves only the hops: [A, B, E] becomes [A,
     * B].
     */
    public final ChainingHost buildChain(long id, final boolean keepLast) {

        resetChains();

        Host endHost = hostsRepository.getHostById(id);
        if (endHost != null) {
            ChainingHost endHostPredecessor = chainForHost(endHost);

            if (endHostPredecessor != null) {
                appendChain(endHostPredecessor);
                prependHost(id);

                ArrayList<Host> fulllist = chain.getHostList();
                if (fulllist != null) {
                    v_2.X(fulllist);
                }

                dedupeChain();

                trimChainAt(chain.getHostList(), endHost);

                if (!keepLast) {
                    removeLastHost();
                }

                return chain;
            }

        }

        return null;
    }

    /**
     * Works like buildChain but starts from a group: no host is prepended and nothing is trimmed.
     * Returns null when the group id is unknown or no chain exists anywhere up its parent groups.
     */
    public final ChainingHost buildGroupChain(long groupId) {

        resetChains();

        GroupDBModel endHostGroup = groupAdapter.getItemByLocalId(groupId);
        ChainingHost groupHostPredecessor = chainForGroup(endHostGroup);

        if (groupHostPredecessor == null) {
            return null;
        }

        appendChain(groupHostPredecessor);

        ArrayList<Host> fulllist = chain.getHostList();
        if (fulllist != null) {
            v_2.X(fulllist);
        }

        dedupeChain();

        return chain;
    }

}
