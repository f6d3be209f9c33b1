/*
 * Resolves the Telnet settings a host inherits from its group chain, in the same way as the SSH
 * side. resolveTelnetProperties climbs from a group to the root through parent ids and fills only
 * fields that are still unset, so nearer groups win. Identities come from a shared link first,
 * otherwise from a plain link unless the group's credentials mode passes the feature-flag check.
 * resolveHost merges the result into the host or installs it.
 */
package hostconfig;

import android.text.TextUtils;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import app.connection.ConnectionType;
import app.di.AppComponents;
import app.vault.selector.FeatureFlags;

public abstract class TelnetPropertiesResolver {

    /**
     * Example: group A has port 0 and its parent B has port 2323, so the result is 2323 because
     * zero counts as unset. A null font size in A likewise lets B's value through. A group that is
     * not found ends the walk.
     */
    public static TelnetProperties resolveTelnetProperties(Long groupId) {
        DbAdapterAbstract groupDbAdapter = AppComponents.getInstance().getGroupDBAdapter();
        DbAdapterAbstract telnetConfigDbAdapter = AppComponents.getInstance().getTelnetConfigDBAdapter();

        TelnetProperties telnetConfig = new TelnetProperties();
        while(groupId != null) {
            GroupDBModel group = (GroupDBModel) groupDbAdapter.getItemByLocalId(groupId);
            // The config is looked up once to test that it exists and again to read it. A group
            // whose config id matches no row is skipped, while the walk continues to its parent.
            if (group != null && group.getTelnetConfigId() != null
                    && telnetConfigDbAdapter.getItemByLocalId(group.getTelnetConfigId()) != null) {
                TelnetRemoteConfigDBModel telnetConfigDBModel = (TelnetRemoteConfigDBModel) telnetConfigDbAdapter.getItemByLocalId(
                        group.getTelnetConfigId());
                if (telnetConfig.getPort() == null && telnetConfigDBModel.getPort() != null && telnetConfigDBModel.getPort() != 0) {
                    telnetConfig.setPort(telnetConfigDBModel.getPort());
                }
                // Copied even when null, which leaves the colour scheme open for an ancestor.
                if (telnetConfig.getColorScheme() == null) {
                    telnetConfig.setColorScheme(telnetConfigDBModel.getColorScheme());
                }
                if (telnetConfig.getFontSize() == null && telnetConfigDBModel.getFontSize() != null) {
                    telnetConfig.setFontSize(telnetConfigDBModel.getFontSize());
                }
                // Null and empty both count as unset, and the group's charset is copied whatever
                // it holds.
                if (TextUtils.isEmpty(telnetConfig.getCharset())) {
                    telnetConfig.setCharset(telnetConfigDBModel.getCharset());
                }

                // The flag comes from the group being visited, so each level decides for itself
                // whether its plain identity link is used.
                boolean vaultFeatureFlag = usesIdentityCredentials(group);
                fillIdentities(telnetConfig, telnetConfigDBModel.getIdInDatabase(), vaultFeatureFlag);
            }
            if (group != null) {
                groupId = group.getParentGroupId();
            } else {
                groupId = null;
            }
        }
        return telnetConfig;
    }

    /**
     * Reports only whether a shared link row exists for the config id.
     */
    private static boolean hasSharedIdentity(SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigDBAdapter, Long telnetConfigId) {
        SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentity = sharedTelnetConfigDBAdapter
                .findItemBySharedTelnetConfigId(telnetConfigId);

        return sharedTelnetConfigIdentity != null;
    }

    /**
     * A null group is treated as not using identity credentials.
     */
    private static boolean usesIdentityCredentials(GroupDBModel model) {
        if (model == null) {
            return false;
        }
        return FeatureFlags.Companion.check(model.getCredentialsMode());
    }

    /**
     * Changes the given host in place and returns it. Unlike the SSH side, no default port is set
     * here.
     */
    public static Host resolveHost(Host host) {
        TelnetProperties groupTelnetProperties = null;
        if (host.getGroup() != null) {
            groupTelnetProperties = TelnetPropertiesResolver.resolveTelnetProperties(host.getGroup()
                    .getIdInDatabase());
        }
        //local terminal properties take the group's configuration
        if (host.getType() == ConnectionType.local && host.getLocalProperties() != null && groupTelnetProperties != null) {
            // A local host with local properties and a group only has the group values patched in.
            // A local host without a group falls through to the Telnet branch.
            host.getLocalProperties()
                    .patchConfig(groupTelnetProperties);
            return host;
        } else {
            // Existing Telnet properties receive the group values through patchConfig; without a
            // group they are returned unchanged.
            if (host.getTelnetProperties() != null) {
                if (groupTelnetProperties != null) {
                    host.getTelnetProperties()
                            .patchConfig(groupTelnetProperties);
                }
                return host;
            } else {
                // A host with no Telnet properties gets the group result, or an empty
                // TelnetProperties when there is no group.
                if (groupTelnetProperties != null) {
                    host.setConfig(ConnectionType.telnet, groupTelnetProperties);
                } else {
                    host.setConfig(ConnectionType.telnet, new TelnetProperties());
                }
                return host;
            }
        }
    }

    /**
     * Tops up an existing hidden identity from the identity behind a shared link, only when that
     * identity exists and is not visible. Username and password are each copied only where the
     * target is empty and the source is not; unlike the SSH side, no key is copied.
     */
    private static void fillSharedIdentity(Identity identity, SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentityDBModel) {
        if (sharedTelnetConfigIdentityDBModel == null) {
            return;
        }
        IdentityDBAdapter identityDBAdapter = AppComponents.getInstance()
                .getIdentityDBAdapter();
        IdentityDBModel identityModel = identityDBAdapter
                .getItemByLocalId(sharedTelnetConfigIdentityDBModel.getIdentityId());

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
    }

    /**
     * Same top-up rules as fillSharedIdentity, driven by a plain config-to-identity link.
     */
    private static void fillIdentity(Identity identity, TelnetConfigIdentityDBModel telnetConfigIdentityDBModel) {
        if (telnetConfigIdentityDBModel == null) {
            return;
        }
        IdentityDBAdapter identityDBAdapter = AppComponents.getInstance()
                .getIdentityDBAdapter();
        IdentityDBModel identityModel = identityDBAdapter
                .getItemByLocalId(telnetConfigIdentityDBModel.getIdentityId());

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
    }

    /**
     * A shared link wins. Otherwise the plain link is read only when the group's flag is false, so
     * a flagged group with no shared link adds no identity. A null config id skips both.
     */
    private static void fillIdentities(TelnetProperties telnetProperties, Long telnetConfigId, boolean vaultFeatureFlag) {
        TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter = AppComponents.getInstance()
                .getTelnetConfigIdentityDBAdapter();
        SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter = AppComponents.getInstance()
                .getSharedTelnetConfigIdentityDBAdapter();
        IdentityDBAdapter identityDBAdapter = AppComponents.getInstance()
                .getIdentityDBAdapter();
        if (telnetConfigId != null) {
            if (hasSharedIdentity(sharedTelnetConfigIdentityDBAdapter, telnetConfigId)) {
                SharedTelnetConfigIdentityDBModel modelItemBySshConfigId = sharedTelnetConfigIdentityDBAdapter
                        .findItemBySharedTelnetConfigId(telnetConfigId);
                fillSharedIdentityFromConfig(modelItemBySshConfigId, identityDBAdapter, telnetProperties);
            } else if (!vaultFeatureFlag) {
                TelnetConfigIdentityDBModel modelItemBySshConfigId = telnetConfigIdentityDBAdapter.findItemByTelnetConfigId(telnetConfigId);
                fillIdentityFromConfig(modelItemBySshConfigId, identityDBAdapter, telnetProperties);
            }
        }
    }


    /**
     * With no identity yet, the linked identity is converted and set whole. A hidden identity from
     * a nearer group is only topped up, and a visible one is left alone.
     */
    private static void fillIdentityFromConfig(TelnetConfigIdentityDBModel modelItemBySshConfigId, IdentityDBAdapter dbAdapter, TelnetProperties telnetProperties) {
        Identity identity = telnetProperties.getIdentity();
        if (identity == null) {
            if (modelItemBySshConfigId != null) {
                IdentityDBModel itemByLocalId = dbAdapter.getItemByLocalId(modelItemBySshConfigId.getIdentityId());
                if (itemByLocalId != null) {
                    telnetProperties.setIdentity(itemByLocalId.convertToIdentity());
                }
            }
        } else if (!identity.isVisible()) {
            fillIdentity(identity, modelItemBySshConfigId);
        }
    }

    /**
     * As fillIdentityFromConfig but for a shared link; a newly set identity is also marked shared.
     */
    private static void fillSharedIdentityFromConfig(SharedTelnetConfigIdentityDBModel modelItemBySshConfigId, IdentityDBAdapter dbAdapter, TelnetProperties telnetProperties) {
        Identity identity = telnetProperties.getIdentity();
        if (identity == null) {
            if (modelItemBySshConfigId != null) {
                IdentityDBModel itemByLocalId = dbAdapter.getItemByLocalId(modelItemBySshConfigId.getIdentityId());
                if (itemByLocalId != null) {
                    Identity sharedIdentity = itemByLocalId.convertToIdentity();
                    sharedIdentity.setShared(true);
                    telnetProperties.setIdentity(sharedIdentity);
                }
            }
        } else if (!identity.isVisible()) {
            fillSharedIdentity(identity, modelItemBySshConfigId);
        }
    }
}
