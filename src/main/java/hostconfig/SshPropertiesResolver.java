/*
 * Builds the SSH settings a host inherits from its group chain and merges them into the host.
 * resolveSshProperties starts at one group and climbs through parent ids, and the fill helpers
 * copy a value only into fields that are still unset, so the nearest group wins and ancestors only
 * fill gaps. Identities come from a shared link first, otherwise from a plain link unless the
 * group's credentials mode passes the feature-flag check. resolveHost then combines the group
 * result with the host's own properties, or installs it when the host has none.
 */
package hostconfig;

import android.text.TextUtils;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.proxy.Proxy;

import app.connection.ConnectionType;
import app.di.AppComponents;
import app.vault.selector.FeatureFlags;

public abstract class SshPropertiesResolver {

    /**
     * Example: a host's group A has port 2200, and its parent B has port 2022 and a proxy. A is
     * read first, so the port stays 2200, while the proxy, still null after A, comes from B. A
     * group with no readable SSH config adds nothing, and a group that is not found ends the
     * climb.
     */
    public static SshProperties resolveSshProperties(Long groupId) {
        DbAdapterAbstract groupDbAdapter = AppComponents
                .getInstance()
                .getGroupDBAdapter();
        DbAdapterAbstract sshConfigDbAdapter = AppComponents.getInstance().getSshConfigDBAdapter();
        SnippetDBAdapter snippetDBAdapter = AppComponents.getInstance().getSnippetDBAdapter();
        ProxyDBAdapter proxyDBAdapter = AppComponents.getInstance().getProxyDBAdapter();

        SshProperties sshConfig = new SshProperties();
        while (groupId != null) {
            GroupDBModel group = (GroupDBModel) groupDbAdapter.getItemByLocalId(groupId);
            if (group != null && group.getSshConfigId() != null) {
                SshRemoteConfigDBModel sshConfigDBModel = (SshRemoteConfigDBModel) sshConfigDbAdapter.getItemByLocalId(
                        group.getSshConfigId());
                if (sshConfigDBModel != null) {
                    // The flag is taken from each group as it is visited, not from the starting
                    // group, so the identity rule can differ from level to level.
                    boolean vaultFeatureFlag = usesIdentityCredentials(group);
                    fillAgentForwarding(sshConfig, sshConfigDBModel);
                    fillPort(sshConfig, sshConfigDBModel);
                    fillMosh(sshConfig, sshConfigDBModel);
                    fillColorScheme(sshConfig, sshConfigDBModel);
                    fillCharset(sshConfig, sshConfigDBModel);
                    fillIdentities(sshConfig, sshConfigDBModel.getIdInDatabase(), vaultFeatureFlag);
                    fillStartupSnippet(snippetDBAdapter, sshConfig, sshConfigDBModel);
                    fillProxy(proxyDBAdapter, sshConfig, sshConfigDBModel);
                    fillEnvironmentVariables(sshConfig, sshConfigDBModel);
                }
            }
            if (group != null) {
                groupId = group.getParentGroupId();
            } else {
                groupId = null;
            }
        }
        return sshConfig;
    }

    /**
     * Only tests whether a shared-config identity link exists for this config id; the row itself
     * is not returned.
     */
    private static boolean hasSharedIdentity(SharedSshConfigIdentityDBAdapter sharedSshConfigDBAdapter, Long sshConfigId) {
        SharedSshConfigIdentityDBModel sharedSshConfigIdentity = sharedSshConfigDBAdapter
                .findItemBySharedSshConfigId(sshConfigId);

        return sharedSshConfigIdentity != null;
    }

    /**
     * A null group counts as not using identity credentials; otherwise the group's credentials
     * mode goes to the feature-flag check.
     */
    private static boolean usesIdentityCredentials(GroupDBModel model) {
        if (model == null) {
            return false;
        }
        return FeatureFlags.Companion.check(model.getCredentialsMode());
    }

    /**
     * Returns the same host object after changing it in place. Without a group, the group
     * properties stay null and only the port default below applies.
     */
    public static Host resolveHost(Host host) {
        SshProperties groupSshProperties = null;
        if (host.getGroup() != null) {
            groupSshProperties = SshPropertiesResolver.resolveSshProperties(host.getGroup()
                    .getIdInDatabase());
        }
        //local terminal properties take the group's configuration
        if (host.getType() == ConnectionType.local && host.getLocalProperties() != null && groupSshProperties != null) {
            // A local host with local properties and a group only has the group values patched
            // into its local properties. A local host without a group falls through to the SSH
            // branch.
            host.getLocalProperties()
                    .patchConfig(groupSshProperties);
            return host;
        } else {
            SshProperties sshProperties = host.getSshProperties();
            if (sshProperties != null) {
                if (groupSshProperties != null) {
                    // Mosh, agent forwarding and the proxy are merged by hand for non-local hosts
                    // only, before patchConfig runs; a local host that reaches this point gets
                    // patchConfig alone.
                    if (host.getType() != ConnectionType.local) {
                        mergeMosh(sshProperties, groupSshProperties);
                        mergeAgentForwarding(sshProperties, groupSshProperties);
                        mergeProxy(sshProperties, groupSshProperties);
                    }
                    sshProperties.patchConfig(groupSshProperties);
                }
                // This runs after the group values are applied, so only a port that is still null
                // or zero falls back to 22.
                if (sshProperties.getPort() == null || sshProperties.getPort() == 0) {
                    sshProperties.setPort(22);
                }
                return host;

            } else {

                // A host with no SSH properties takes the group result as its SSH config, or an
                // empty SshProperties when there is no group, so the config set here is never
                // null.
                if (groupSshProperties == null) {
                    groupSshProperties = new SshProperties();
                }
                host.setConfig(ConnectionType.ssh, groupSshProperties);
                return host;
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike as unset. The group's charset is
     * copied even if it is empty itself, which leaves the slot open for an ancestor.
     */
    private static void fillCharset(SshProperties sshConfig, SshRemoteConfigDBModel sshConfigDBModel) {
        if (TextUtils.isEmpty(sshConfig.getCharset())) {
            sshConfig.setCharset(sshConfigDBModel.getCharset());
        }
    }

    /**
     * Copies the group value even when it is null, in which case a later ancestor still gets a
     * chance.
     */
    private static void fillColorScheme(SshProperties sshConfig, SshRemoteConfigDBModel sshConfigDBModel) {
        if (sshConfig.getColorScheme() == null) {
            sshConfig.setColorScheme(sshConfigDBModel.getColorScheme());
        }
    }

    /**
     * Needs both an unset target and a non-empty group value; an empty string in the group is not
     * copied.
     */
    private static void fillEnvironmentVariables(SshProperties sshConfig, SshRemoteConfigDBModel sshConfigDBModel) {
        if (sshConfig.getEnvironmentVariables() == null && !TextUtils.isEmpty(sshConfigDBModel.getEnvironmentVariables())) {
            sshConfig.setEnvironmentVariables(sshConfigDBModel.getEnvironmentVariables());
        }
    }

    /**
     * A group can only switch Mosh on, never off; a group flag that is null or false changes
     * nothing. The server command comes from the same group that turned Mosh on.
     */
    private static void fillMosh(SshProperties sshConfig, SshRemoteConfigDBModel sshConfigDBModel) {
        if (!sshConfig.isUseMosh() && sshConfigDBModel.isUseMosh() != null && sshConfigDBModel.isUseMosh()) {
            sshConfig.setUseMosh(Boolean.TRUE);
            sshConfig.setMoshServerCommand(sshConfigDBModel.getMoshServerCommand());
        }
    }

    /**
     * A group port of null or zero is skipped, so the next ancestor with a nonzero port supplies
     * it.
     */
    private static void fillPort(SshProperties sshConfig, SshRemoteConfigDBModel sshConfigDBModel) {
        if (sshConfig.getPort() == null && sshConfigDBModel.getPort() != null && sshConfigDBModel.getPort() != 0) {
            sshConfig.setPort(sshConfigDBModel.getPort());
        }
    }

    /**
     * When the stored proxy id matches no row, the proxy is set to null and stays open for
     * ancestors, because the check only looks for a null proxy.
     */
    private static void fillProxy(ProxyDBAdapter proxyDBAdapter, SshProperties sshConfig, SshRemoteConfigDBModel sshConfigDBModel) {
        if (sshConfig.getProxy() == null && sshConfigDBModel.getProxyId() != null) {
            ProxyDBModel proxyDBModel = proxyDBAdapter.getItemByLocalId(sshConfigDBModel.getProxyId());
            Proxy proxy = proxyDBModel != null ? new Proxy(proxyDBModel) : null;
            sshConfig.setProxy(proxy);
        }
    }

    /**
     * Tops up an existing hidden identity from the identity behind a shared link. It acts only
     * when the linked identity exists and is itself not visible. Each field is copied only where
     * the target is empty and the source is not, so values set by a nearer group survive.
     */
    private static void fillSharedIdentity(Identity identity, SharedSshConfigIdentityDBModel sharedSshConfigIdentityDBModel) {
        if (sharedSshConfigIdentityDBModel == null) {
            return;
        }
        IdentityDBAdapter identityDBAdapter = AppComponents.getInstance().getIdentityDBAdapter();
        IdentityDBModel identityModel = identityDBAdapter
                .getItemByLocalId(sharedSshConfigIdentityDBModel.getIdentityId());

        if (identityModel == null || identityModel.isVisible()) {
            return;
        }

        if (!TextUtils.isEmpty(identity.getUsername()) ||
                TextUtils.isEmpty(identityModel.getUsername())) {
            //already has a username or there is none to copy
        } else {
            identity.setUsername(identityModel.getUsername());
        }

        if (!TextUtils.isEmpty(identity.getPassword()) ||
                TextUtils.isEmpty(identityModel.getPassword())) {
            //already has a password or there is none to copy
        } else {
            identity.setPassword(identityModel.getPassword());
        }

        // The SSH key is looked up by id only when the target has none.
        if (identity.getSshKey() == null && identityModel.getSshKeyId() != null) {
            identity.setSshKey(AppComponents.getInstance().getSshKeyDBAdapter().getItemByLocalId(identityModel.getSshKeyId()));
        }
    }

    /**
     * Same top-up rules as fillSharedIdentity, driven by a plain config-to-identity link.
     */
    private static void fillIdentity(Identity identity, SshConfigIdentityDBModel sshConfigIdentityDBModel) {
        if (sshConfigIdentityDBModel == null) {
            return;
        }
        IdentityDBAdapter identityDBAdapter = AppComponents.getInstance().getIdentityDBAdapter();
        IdentityDBModel identityModel = identityDBAdapter
                .getItemByLocalId(sshConfigIdentityDBModel.getIdentityId());

        if (identityModel == null || identityModel.isVisible()) {
            return;
        }

        if (!TextUtils.isEmpty(identity.getUsername()) ||
                TextUtils.isEmpty(identityModel.getUsername())) {
            //already has a username or there is none to copy
        } else {
            identity.setUsername(identityModel.getUsername());
        }

        if (!TextUtils.isEmpty(identity.getPassword()) ||
                TextUtils.isEmpty(identityModel.getPassword())) {
            //already has a password or there is none to copy
        } else {
            identity.setPassword(identityModel.getPassword());
        }

        if (identity.getSshKey() == null && identityModel.getSshKeyId() != null) {
            identity.setSshKey(AppComponents.getInstance().getSshKeyDBAdapter().getItemByLocalId(identityModel.getSshKeyId()));
        }
    }

    /**
     * A snippet id with no matching row sets null, which leaves the snippet open for an ancestor.
     */
    private static void fillStartupSnippet(SnippetDBAdapter snippetDBAdapter, SshProperties sshConfig, SshRemoteConfigDBModel sshConfigDBModel) {
        if (sshConfig.getStartupSnippet() == null && sshConfigDBModel.getStartupSnippetId() != null) {
            SnippetDBModel snippetDBModel = snippetDBAdapter.getItemByLocalId(sshConfigDBModel.getStartupSnippetId());
            SnippetItem snippetItem = snippetDBModel != null ? new SnippetItem(snippetDBModel) : null;
            sshConfig.setStartupSnippet(snippetItem);
        }
    }

    /**
     * Like fillMosh, this only turns forwarding on; a null or false group value leaves the current
     * setting.
     */
    private static void fillAgentForwarding(SshProperties sshConfig, SshRemoteConfigDBModel sshConfigDBModel) {
        if ((sshConfig.isUseAgentForwarding() == null || !sshConfig.isUseAgentForwarding()) && sshConfigDBModel.isUseAgentForwarding() != null && sshConfigDBModel.isUseAgentForwarding()) {
            sshConfig.setUseAgentForwarding(Boolean.TRUE);
        }
    }

    /**
     * Same one-way rule as fillAgentForwarding, but between two SshProperties; Boolean.TRUE.equals
     * ignores a null group value.
     */
    private static void mergeAgentForwarding(SshProperties sshConfig, SshProperties sshConfigDBModel) {
        if ((sshConfig.isUseAgentForwarding() == null || !sshConfig.isUseAgentForwarding()) && Boolean.TRUE.equals(sshConfigDBModel.isUseAgentForwarding())) {
            sshConfig.setUseAgentForwarding(Boolean.TRUE);
        }
    }

    /**
     * A shared link takes precedence. Without one, the plain link is used only when the group's
     * flag is false, so a flagged group with no shared link contributes no identity. A null config
     * id skips both.
     */
    private static void fillIdentities(SshProperties sshProperties, Long sshConfigId, boolean vaultFeatureFlag) {
        SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter = AppComponents.getInstance()
                .getSshConfigIdentityDBAdapter();
        SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter = AppComponents.getInstance()
                .getSharedSshConfigIdentityDBAdapter();
        IdentityDBAdapter identityDBAdapter = AppComponents.getInstance()
                .getIdentityDBAdapter();
        if (sshConfigId != null) {
            if (hasSharedIdentity(sharedSshConfigIdentityDBAdapter, sshConfigId)) {
                SharedSshConfigIdentityDBModel modelItemBySshConfigId = sharedSshConfigIdentityDBAdapter
                        .findItemBySharedSshConfigId(sshConfigId);
                fillSharedIdentityFromConfig(modelItemBySshConfigId, identityDBAdapter, sshProperties);
            } else if (!vaultFeatureFlag) {
                SshConfigIdentityDBModel modelItemBySshConfigId = sshConfigIdentityDBAdapter.findItemBySshConfigId(sshConfigId);
                fillIdentityFromConfig(modelItemBySshConfigId, identityDBAdapter, sshProperties);
            }
        }
    }

    /**
     * Turns Mosh on for the host, with the group's server command, only when the host has it off
     * and the group has it on.
     */
    private static void mergeMosh(SshProperties sshConfig, SshProperties sshConfigDBModel) {
        if (!sshConfig.isUseMosh() && sshConfigDBModel.isUseMosh()) {
            sshConfig.setUseMosh(sshConfigDBModel.isUseMosh());
            sshConfig.setMoshServerCommand(sshConfigDBModel.getMoshServerCommand());
        }
    }

    /**
     * The host's own proxy wins; the group's proxy object is assigned only when the host has none.
     */
    private static void mergeProxy(SshProperties sshConfig, SshProperties sshConfigDBModel) {
        if (sshConfig.getProxy() == null && sshConfigDBModel.getProxy() != null) {
            sshConfig.setProxy(sshConfigDBModel.getProxy());
        }
    }

    /**
     * With no identity yet, the linked identity is converted and set whole. A hidden identity
     * already set by a nearer group is only topped up, and a visible one is left as it is.
     */
    private static void fillIdentityFromConfig(SshConfigIdentityDBModel modelItemBySshConfigId, IdentityDBAdapter dbAdapter, SshProperties sshProperties) {
        Identity identity = sshProperties.getIdentity();
        if (identity == null) {
            if (modelItemBySshConfigId != null) {
                IdentityDBModel itemByLocalId = dbAdapter.getItemByLocalId(modelItemBySshConfigId.getIdentityId());
                if (itemByLocalId != null) {
                    sshProperties.setIdentity(itemByLocalId.convertToIdentity());
                }
            }
        } else if (!identity.isVisible()) {
            fillIdentity(identity, modelItemBySshConfigId);
        }
    }

    /**
     * Same as fillIdentityFromConfig but for a shared link, and a newly set identity is marked
     * shared.
     */
    private static void fillSharedIdentityFromConfig(SharedSshConfigIdentityDBModel modelItemBySshConfigId, IdentityDBAdapter dbAdapter, SshProperties sshProperties) {
        Identity identity = sshProperties.getIdentity();
        if (identity == null) {
            if (modelItemBySshConfigId != null) {
                IdentityDBModel itemByLocalId = dbAdapter.getItemByLocalId(modelItemBySshConfigId.getIdentityId());
                if (itemByLocalId != null) {
                    Identity sharedIdentity = itemByLocalId.convertToIdentity();
                    sharedIdentity.setShared(true);
                    sshProperties.setIdentity(sharedIdentity);
                }
            }
        } else if (!identity.isVisible()) {
            fillSharedIdentity(identity, modelItemBySshConfigId);
        }
    }
}
