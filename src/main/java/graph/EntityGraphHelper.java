/*
 * Looks up, by local id, the database rows an entity links to. These include hosts, SSH and Telnet
 * configs, identities, keys, proxies, snippets, chains, certificates, tags and config-identity
 * links. Each kind goes through its own adapter, held in a final field. The lookups of hosts,
 * configs, keys, identities, proxies, snippets and chains by a Long id return null for a null id
 * without calling the adapter. Companion works on whole lists: it drops models already encrypted
 * with the target vault, drops repeats, pulls in a package's snippets, and picks snippets or
 * packages out of mixed lists.
 */
package graph;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Finds the rows an entity refers to (its configs, identities, keys, snippets, tags...), so that
 * copying or moving it to another vault can take them along.
 */
public final class EntityGraphHelper {

    /**
     * The single shared Companion instance; callers reach its list methods as
     * EntityGraphHelper.Companion.forTarget(...) and the like.
     */
    public static final Companion Companion = new Companion();

    /**
     * One adapter per table, each set once in the constructor; these fields are the only state, so
     * lookups can be called in any order.
     */
    private final HostsDBAdapter hostsAdapter;
    private final GroupDBAdapter groupAdapter;
    private final TagDBAdapter tagAdapter;
    private final TagHostDBAdapter tagHostAdapter;
    private final SshConfigDBAdapter sshConfigAdapter;
    private final TelnetConfigDBAdapter telnetConfigAdapter;
    private final IdentityDBAdapter identityAdapter;
    private final SshKeyDBAdapter sshKeyAdapter;
    private final ProxyDBAdapter proxyAdapter;
    private final SnippetDBAdapter snippetAdapter;
    private final SnippetPackageDBAdapter snippetPackageAdapter;
    private final SnippetHostDBAdapter snippetHostAdapter;
    private final ChainHostsDBAdapter chainHostsAdapter;
    private final SshCertificateDBAdapter sshCertificateAdapter;
    private final SshConfigIdentityDBAdapter sshConfigIdentityAdapter;
    private final SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityAdapter;
    private final TelnetConfigIdentityDBAdapter telnetConfigIdentityAdapter;
    private final SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityAdapter;

    /**
     * Stores each adapter as given, with no null checks, so a null adapter fails only when a
     * lookup that uses it runs.
     */
    public EntityGraphHelper(HostsDBAdapter hostsAdapter, GroupDBAdapter groupAdapter, TagDBAdapter tagAdapter,
                             TagHostDBAdapter tagHostAdapter, SshConfigDBAdapter sshConfigAdapter,
                             TelnetConfigDBAdapter telnetConfigAdapter, IdentityDBAdapter identityAdapter,
                             SshKeyDBAdapter sshKeyAdapter, ProxyDBAdapter proxyAdapter, SnippetDBAdapter snippetAdapter,
                             SnippetPackageDBAdapter snippetPackageAdapter, SnippetHostDBAdapter snippetHostAdapter,
                             ChainHostsDBAdapter chainHostsAdapter, SshCertificateDBAdapter sshCertificateAdapter,
                             SshConfigIdentityDBAdapter sshConfigIdentityAdapter,
                             SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityAdapter,
                             TelnetConfigIdentityDBAdapter telnetConfigIdentityAdapter,
                             SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityAdapter) {
        this.hostsAdapter = hostsAdapter;
        this.groupAdapter = groupAdapter;
        this.tagAdapter = tagAdapter;
        this.tagHostAdapter = tagHostAdapter;
        this.sshConfigAdapter = sshConfigAdapter;
        this.telnetConfigAdapter = telnetConfigAdapter;
        this.identityAdapter = identityAdapter;
        this.sshKeyAdapter = sshKeyAdapter;
        this.proxyAdapter = proxyAdapter;
        this.snippetAdapter = snippetAdapter;
        this.snippetPackageAdapter = snippetPackageAdapter;
        this.snippetHostAdapter = snippetHostAdapter;
        this.chainHostsAdapter = chainHostsAdapter;
        this.sshCertificateAdapter = sshCertificateAdapter;
        this.sshConfigIdentityAdapter = sshConfigIdentityAdapter;
        this.sharedSshConfigIdentityAdapter = sharedSshConfigIdentityAdapter;
        this.telnetConfigIdentityAdapter = telnetConfigIdentityAdapter;
        this.sharedTelnetConfigIdentityAdapter = sharedTelnetConfigIdentityAdapter;
    }

    /**
     * Each set bit of mask (bit i for the i-th argument) replaces that argument with a new adapter
     * over the app's database. marker is not read.
     */
    public EntityGraphHelper(HostsDBAdapter hostsAdapter, GroupDBAdapter groupAdapter, TagDBAdapter tagAdapter,
                             TagHostDBAdapter tagHostAdapter, SshConfigDBAdapter sshConfigAdapter,
                             TelnetConfigDBAdapter telnetConfigAdapter, IdentityDBAdapter identityAdapter,
                             SshKeyDBAdapter sshKeyAdapter, ProxyDBAdapter proxyAdapter, SnippetDBAdapter snippetAdapter,
                             SnippetPackageDBAdapter snippetPackageAdapter, SnippetHostDBAdapter snippetHostAdapter,
                             ChainHostsDBAdapter chainHostsAdapter, SshCertificateDBAdapter sshCertificateAdapter,
                             SshConfigIdentityDBAdapter sshConfigIdentityAdapter,
                             SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityAdapter,
                             TelnetConfigIdentityDBAdapter telnetConfigIdentityAdapter,
                             SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityAdapter,
                             int mask, DefaultConstructorMarker marker) {
        // Bit i of mask selects argument i. For example, mask 5 (binary 101) replaces hostsAdapter
        // (bit value 1) and tagAdapter (bit value 4) and keeps the other sixteen as passed, while
        // mask 262143 (all eighteen bits set) replaces every one.
        this((mask & 1) != 0 ? new HostsDBAdapter() : hostsAdapter,
                (mask & 2) != 0 ? new GroupDBAdapter() : groupAdapter,
                (mask & 4) != 0 ? new TagDBAdapter() : tagAdapter,
                (mask & 8) != 0 ? new TagHostDBAdapter() : tagHostAdapter,
                (mask & 16) != 0 ? new SshConfigDBAdapter() : sshConfigAdapter,
                (mask & 32) != 0 ? new TelnetConfigDBAdapter() : telnetConfigAdapter,
                (mask & 64) != 0 ? new IdentityDBAdapter() : identityAdapter,
                (mask & 128) != 0 ? new SshKeyDBAdapter() : sshKeyAdapter,
                (mask & 256) != 0 ? new ProxyDBAdapter() : proxyAdapter,
                (mask & 512) != 0 ? new SnippetDBAdapter() : snippetAdapter,
                (mask & 1024) != 0 ? new SnippetPackageDBAdapter() : snippetPackageAdapter,
                (mask & 2048) != 0 ? new SnippetHostDBAdapter() : snippetHostAdapter,
                (mask & 4096) != 0 ? new ChainHostsDBAdapter() : chainHostsAdapter,
                (mask & 8192) != 0 ? new SshCertificateDBAdapter() : sshCertificateAdapter,
                (mask & 16384) != 0 ? new SshConfigIdentityDBAdapter() : sshConfigIdentityAdapter,
                (mask & 32768) != 0 ? new SharedSshConfigIdentityDBAdapter() : sharedSshConfigIdentityAdapter,
                (mask & 65536) != 0 ? new TelnetConfigIdentityDBAdapter() : telnetConfigIdentityAdapter,
                (mask & 131072) != 0 ? new SharedTelnetConfigIdentityDBAdapter() : sharedTelnetConfigIdentityAdapter);
    }

    public HostDBModel findHost(Long hostId) {
        // A null id short-circuits to null; otherwise the result is the adapter's, which may
        // itself be null for a missing row.
        return hostId != null ? hostsAdapter.getItemByLocalId(hostId) : null;
    }

    public SshRemoteConfigDBModel findSshRemoteConfig(Long configId) {
        return configId != null ? sshConfigAdapter.getItemByLocalId(configId) : null;
    }

    public TelnetRemoteConfigDBModel findTelnetRemoteConfig(Long configId) {
        return configId != null ? telnetConfigAdapter.getItemByLocalId(configId) : null;
    }

    /** The titles of the tags of the host hostId. */
    public List<String> findTagsForHost(long hostId) {
        List<String> titles = new ArrayList<>();
        // Scans every non-deleted tag link instead of querying by host, so the cost grows with all
        // links stored; a host with no links gives an empty list.
        for (TagHostDBModel link : tagHostAdapter.getItemListWhichNotDeleted()) {
            if (link.getHostId() == hostId) {
                TagDBModel tag = tagAdapter.getItemByLocalId(link.getTagId());
                // A link whose tag row is missing is skipped rather than adding a null title; two
                // links to the same tag add its title twice.
                if (tag != null) {
                    titles.add(tag.getTitle());
                }
            }
        }
        return titles;
    }

    public SshKeyDBModel findSshKey(Long keyId) {
        return keyId != null ? sshKeyAdapter.getItemByLocalId(keyId) : null;
    }

    public IdentityDBModel findIdentity(Long identityId) {
        // findIdentity, findIdentityById and getIdentity all delegate to the one lookup below,
        // with the same null rule.
        return findIdentityById(identityId);
    }

    public IdentityDBModel findIdentityById(Long identityId) {
        return identityId != null ? identityAdapter.getItemByLocalId(identityId) : null;
    }

    public IdentityDBModel getIdentity(Long identityId) {
        return findIdentityById(identityId);
    }

    public ProxyDBModel findProxyById(Long proxyId) {
        return proxyId != null ? proxyAdapter.getItemByLocalId(proxyId) : null;
    }

    public SnippetDBModel findSnippetById(Long snippetId) {
        return snippetId != null ? snippetAdapter.getItemByLocalId(snippetId) : null;
    }

    /** The snippets of the package packageId. */
    public List<SnippetDBModel> findSnippets(long packageId) {
        // The package id is a primitive here, so unlike the single-row lookups there is no null
        // case.
        return snippetAdapter.getSnippetModelsByPackageId(packageId);
    }

    /** The links of the snippet snippetId to its hosts. */
    public List<SnippetHostDBModel> findSnippetHosts(long snippetId) {
        return snippetHostAdapter.getSnippetHostsBySnippetId(snippetId);
    }

    public ChainHostsDBModel findChainHostsByConfigId(Long sshConfigId) {
        if (sshConfigId == null) {
            return null;
        }
        // Returns the first non-deleted chain whose config id equals sshConfigId, or null when
        // none matches. Objects.equals compares the Long values, not the references.
        for (ChainHostsDBModel chain : chainHostsAdapter.getItemListWhichNotDeleted()) {
            if (Objects.equals(chain.getSshConfigId(), sshConfigId)) {
                return chain;
            }
        }
        return null;
    }

    public List<SshCertificateDBModel> findCertificatesByKeyId(long keyId) {
        return sshCertificateAdapter.getCertificatesBySshKeyId(keyId);
    }

    public SshConfigIdentityDBModel findSshConfigIdentityByConfigId(Long sshConfigId) {
        // Unlike the lookups above, the id goes to the adapter unchecked, null included; the same
        // holds for the three link lookups below.
        return sshConfigIdentityAdapter.findItemBySshConfigId(sshConfigId);
    }

    public SharedSshConfigIdentityDBModel findSharedSshConfigIdentityByConfigId(Long sshConfigId) {
        return sharedSshConfigIdentityAdapter.findItemBySharedSshConfigId(sshConfigId);
    }

    public TelnetConfigIdentityDBModel getTelnetConfigIdentity(Long telnetConfigId) {
        return telnetConfigIdentityAdapter.findItemByTelnetConfigId(telnetConfigId);
    }

    public SharedTelnetConfigIdentityDBModel getSharedTelnetConfigIdentity(Long telnetConfigId) {
        return sharedTelnetConfigIdentityAdapter.findItemBySharedTelnetConfigId(telnetConfigId);
    }

    /**
     * Chooses the entities of a selection that a copy or move to a vault acts on.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Objects.equals treats two nulls as equal, so a model with no vault counts as already in
         * a null target vault and is filtered out.
         */
        private static boolean isIn(SyncableModel model, Long vaultId) {
            return Objects.equals(model.getEncryptedWith(), vaultId);
        }

        /**
         * A linear scan: a model counts as already added when one of the same runtime class has
         * the same database id, so a host and a snippet sharing an id are both kept.
         */
        private static boolean has(List<SyncableModel> result, SyncableModel model) {
            for (SyncableModel added : result) {
                if (added.getClass() == model.getClass() && added.getIdInDatabase() == model.getIdInDatabase()) {
                    return true;
                }
            }
            return false;
        }

        /** The selected models not already in the target vault, with the snippets of packages. */
        public List<SyncableModel> forTarget(List<? extends SyncableModel> models, Long targetEncryptedWith) {
            // The result follows the order of models, with each package followed directly by the
            // snippets it adds.
            List<SyncableModel> result = new ArrayList<>();
            // A fresh adapter is made on each call and used only to read package snippets.
            SnippetDBAdapter snippetAdapter = new SnippetDBAdapter();
            for (SyncableModel model : models) {
                // Example: target vault 2 with models [package P in vault 1, snippet S in vault
                // 2]. S is skipped as already in the target. P is added along with each of its
                // snippets that is neither in vault 2 nor already added. A model listed twice is
                // added once.
                if (isIn(model, targetEncryptedWith) || has(result, model)) {
                    continue;
                }
                result.add(model);
                if (model instanceof SnippetPackageDBModel) {
                    // Package snippets pass the same two checks, so a snippet that is selected on
                    // its own and also reached through its package appears only once.
                    for (SnippetDBModel snippet : snippetAdapter.getSnippetModelsByPackageId(model.getIdInDatabase())) {
                        if (!isIn(snippet, targetEncryptedWith) && !has(result, snippet)) {
                            result.add(snippet);
                        }
                    }
                }
            }
            return result;
        }

        /** The rules not already in the target vault; their hosts go with them when copied. */
        public List<RuleDBModel> toSourceEntities(List<RuleDBModel> rules, Long targetEncryptedWith) {
            // Only the vault filter applies here; unlike forTarget there is no duplicate check, so
            // a rule listed twice stays twice.
            List<RuleDBModel> result = new ArrayList<>();
            for (RuleDBModel rule : rules) {
                if (!isIn(rule, targetEncryptedWith)) {
                    result.add(rule);
                }
            }
            return result;
        }

        /** The known hosts not already in the vault; a known host refers to nothing else. */
        public List<KnownHostsDBModel> collectWithDependencies(List<KnownHostsDBModel> knownHosts, Long vaultId) {
            // The same filter as toSourceEntities, with vaultId as the target; duplicates are kept
            // and the order is preserved.
            List<KnownHostsDBModel> result = new ArrayList<>();
            for (KnownHostsDBModel knownHost : knownHosts) {
                if (!isIn(knownHost, vaultId)) {
                    result.add(knownHost);
                }
            }
            return result;
        }

        /**
         * Keeps only the SnippetDBModel instances of a mixed list, in their order; packages are
         * not expanded into snippets here.
         */
        public List<SnippetDBModel> getSnippets(List<? extends SyncableModel> models) {
            List<SnippetDBModel> snippets = new ArrayList<>();
            for (SyncableModel model : models) {
                if (model instanceof SnippetDBModel) {
                    snippets.add((SnippetDBModel) model);
                }
            }
            return snippets;
        }

        /**
         * The counterpart of getSnippets for packages; a list with no packages, or an empty one,
         * gives an empty list.
         */
        public List<SnippetPackageDBModel> getPackages(List<? extends SyncableModel> models) {
            List<SnippetPackageDBModel> packages = new ArrayList<>();
            for (SyncableModel model : models) {
                if (model instanceof SnippetPackageDBModel) {
                    packages.add((SnippetPackageDBModel) model);
                }
            }
            return packages;
        }
    }
}
