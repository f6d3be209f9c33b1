/*
 * Stores identities in the database and deletes them together with every reference other records
 * hold to them. Both public methods of the nested companion pick the override AppComponents when
 * one is set, and otherwise use the default captured when the class loads. saveIdentity reuses an
 * identity's positive id, or else inserts a new row whose SSH key is linked either as a biometric
 * key or as a plain key. deleteIdentity first detaches the identity from SSH configs, Telnet
 * configs and proxies and drops link rows and shared-config links. Only after that does it delete
 * the identity row itself.
 */
package np;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.Identity;

import app.common.SharedConfigHelper;
import app.di.AppComponents;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class IdentityManager {

    /**
     * Used in place of defaultInstance whenever it is non-null; it starts out null.
     */
    private static AppComponents overrideInstance;

    public static final IdentityManagerCompanion companion = new IdentityManagerCompanion(null);
    /**
     * Resolved once, during class initialization, so every fallback in this class uses this same
     * object.
     */
    private static final AppComponents defaultInstance = AppComponents.getInstance();

    public static final AppComponents getDefaultInstance() {
        return defaultInstance;
    }

    public static final AppComponents getOverrideInstance() {
        return overrideInstance;
    }

    public static final class IdentityManagerCompanion {
        /**
         * The marker argument is ignored; this only delegates to the private no-arg constructor.
         */
        public IdentityManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rewrites each proxy that points at localId so that it points at nothing. Example: with
         * proxies holding identity ids 5, 7 and null, and localId 5, only the first is changed and
         * written back through putItem. Proxies whose status is 2 are skipped even if they match.
         */
        private final void unlinkIdentityFromProxies(long localId, AppComponents appComponents) {
            Iterable itemListWhichNotDeleted = appComponents.getProxyListAdapter().getItemListWhichNotDeleted();
            // Throws NullPointerException if the list adapter returns null instead of a list.
            Intrinsics.checkNotNull(itemListWhichNotDeleted);
            Iterator it = ((Iterable) itemListWhichNotDeleted).iterator();
            while (it.hasNext()) {
                ProxyDBModel proxyDBModel = (ProxyDBModel) it.next();
                if (proxyDBModel.getStatus() != 2 && proxyDBModel.getIdentityId() != null) {
                    Long identityId = proxyDBModel.getIdentityId();
                    if (identityId != null && identityId.longValue() == localId) {
                        proxyDBModel.setIdentityId(null);
                        appComponents.getProxyAdapter().putItem(proxyDBModel);
                    }
                }
            }
        }

        /**
         * For every shared SSH link row naming localId, SharedConfigHelper is asked to unlink the
         * SSH config id stored on that row.
         */
        private final void deleteSharedSshIdentities(long localId, AppComponents appComponents) {
            Iterator it = appComponents.getSharedSshConfigIdentityAdapter().listItemsByIdentityId(localId).iterator();
            while (it.hasNext()) {
                SharedConfigHelper.INSTANCE.unlinkSshConfig(((SharedSshConfigIdentityDBModel) it.next()).getSshConfigId());
            }
        }

        /**
         * Telnet counterpart of deleteSharedSshIdentities: each shared Telnet link row for localId
         * makes SharedConfigHelper unlink its Telnet config id.
         */
        private final void deleteSharedTelnetIdentities(long localId, AppComponents appComponents) {
            Iterator it = appComponents.getSharedTelnetConfigIdentityAdapter().listItemsByIdentityId(localId).iterator();
            while (it.hasNext()) {
                SharedConfigHelper.INSTANCE.unlinkTelnetConfig(((SharedTelnetConfigIdentityDBModel) it.next()).getTelnetConfigId());
            }
        }

        /**
         * Detaches localId from SSH configs in three steps, in this order: it clears the identity
         * id on matching configs, deletes the SSH config-identity link rows, and then unlinks
         * shared SSH configs.
         */
        private final void unlinkSshConfigs(long localId, AppComponents appComponents) {
            Iterable itemListWhichNotDeleted = appComponents.getSshConfigListAdapter().getItemListWhichNotDeleted();
            // The link rows for localId are fetched here, before any config is rewritten by the
            // loop below.
            Iterable iterable = appComponents.getSshConfigIdentityQueryAdapter().listItemsByIdentityId(localId);
            Intrinsics.checkNotNull(itemListWhichNotDeleted);
            Iterator it = ((Iterable) itemListWhichNotDeleted).iterator();
            while (it.hasNext()) {
                SshRemoteConfigDBModel sshRemoteConfigDBModel = (SshRemoteConfigDBModel) it.next();
                // As with proxies, configs with status 2 or with no identity id are left
                // untouched.
                if (sshRemoteConfigDBModel.getStatus() != 2 && sshRemoteConfigDBModel.getIdentityId() != null) {
                    Long identityId = sshRemoteConfigDBModel.getIdentityId();
                    if (identityId != null && identityId.longValue() == localId) {
                        sshRemoteConfigDBModel.setIdentityId(null);
                        appComponents.getSshConfigAdapter().putItem(sshRemoteConfigDBModel);
                    }
                }
            }
            // Every direct link row between an SSH config and this identity is removed through the
            // identity-link adapter.
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                appComponents.getSshConfigIdentityAdapter().deleteItem((SshConfigIdentityDBModel) it2.next());
            }
            deleteSharedSshIdentities(localId, appComponents);
        }

        /**
         * Mirrors unlinkSshConfigs for Telnet: it clears matching config identity ids, deletes
         * Telnet link rows, then unlinks shared Telnet configs. Here the link rows are queried
         * only after the config loop.
         */
        private final void unlinkTelnetConfigs(long localId, AppComponents appComponents) {
            Iterable itemListWhichNotDeleted = appComponents.getTelnetRemoteConfigListAdapter().getItemListWhichNotDeleted();
            Intrinsics.checkNotNull(itemListWhichNotDeleted);
            Iterator it = ((Iterable) itemListWhichNotDeleted).iterator();
            while (it.hasNext()) {
                TelnetRemoteConfigDBModel telnetRemoteConfigDBModel = (TelnetRemoteConfigDBModel) it.next();
                if (telnetRemoteConfigDBModel.getStatus() != 2 && telnetRemoteConfigDBModel.getIdentityId() != null) {
                    Long identityId = telnetRemoteConfigDBModel.getIdentityId();
                    if (identityId != null && identityId.longValue() == localId) {
                        telnetRemoteConfigDBModel.setIdentityId(null);
                        appComponents.getTelnetRemoteConfigAdapter().putItem(telnetRemoteConfigDBModel);
                    }
                }
            }
            Iterator it2 = appComponents.getTelnetConfigIdentityQueryAdapter().listItemsByIdentityId(localId).iterator();
            while (it2.hasNext()) {
                appComponents.getTelnetConfigIdentityAdapter().deleteItem((TelnetConfigIdentityDBModel) it2.next());
            }
            deleteSharedTelnetIdentities(localId, appComponents);
        }

        /**
         * Returns an id for the given identity, or null for null input. A positive id means the
         * identity is already stored, and it is returned without any database write, so edited
         * fields on such an identity are not saved here. Example: id 12 returns 12 untouched,
         * while id 0 inserts a new row and returns whatever postItem yields.
         */
        public final Long saveIdentity(Identity identity) {
            Long valueOf;
            if (identity == null) {
                return null;
            }
            AppComponents appComponents = IdentityManager.getOverrideInstance();
            if (appComponents == null) {
                appComponents = IdentityManager.getDefaultInstance();
            }
            if (identity.getId() > 0) {
                valueOf = Long.valueOf(identity.getId());
            } else {
                // The new row takes the username, password and title, with false as its last
                // constructor argument.
                IdentityDBModel identityDBModel = new IdentityDBModel(identity.getUsername(), identity.getPassword(), identity.getTitle(), false);
                identityDBModel.setEncryptedWith(identity.getEncryptedWith());
                // A key that has a biometric alias is stored in the biometric-key column, and any
                // other key in the SSH-key column. Both use the key's database id, and a null key
                // leaves both columns unset.
                if (identity.getSshKey() != null) {
                    SshKeyDBModel sshKey = identity.getSshKey();
                    if (sshKey.getBiometricAlias() != null) {
                        identityDBModel.setBiometricKeyId(sshKey.getIdInDatabase());
                    } else {
                        identityDBModel.setSshKeyId(sshKey.getIdInDatabase());
                    }
                }
                valueOf = appComponents.getIdentityAdapter().postItem(identityDBModel);
            }
            // A null result from postItem falls through and comes back as null.
            if (valueOf != null) {
                return valueOf;
            }
            return null;
        }

        /**
         * Does nothing when no identity exists with this local id. Otherwise every reference is
         * cleared first and the identity row is removed last.
         */
        public final void deleteIdentity(long localId) {
            AppComponents appComponents = IdentityManager.getOverrideInstance();
            if (appComponents == null) {
                appComponents = IdentityManager.getDefaultInstance();
            }
            SyncableModel itemByLocalId = appComponents.getIdentityQueryAdapter().getItemByLocalId(localId);
            if (itemByLocalId != null) {
                IdentityManagerCompanion identityManagerCompanion = IdentityManager.companion;
                Intrinsics.checkNotNull(appComponents);
                identityManagerCompanion.unlinkSshConfigs(localId, appComponents);
                identityManagerCompanion.unlinkTelnetConfigs(localId, appComponents);
                identityManagerCompanion.unlinkIdentityFromProxies(localId, appComponents);
                // Only when the identity carries an encryptedWith value is SharedConfigHelper also
                // asked to unlink, using the identity's database id.
                if (itemByLocalId.getEncryptedWith() != null) {
                    SharedConfigHelper.INSTANCE.unlinkEncryptedWith(itemByLocalId.getIdInDatabase());
                }
                // The query result is typed as SyncableModel; this cast assumes it is an
                // IdentityDBModel and throws ClassCastException otherwise.
                appComponents.getIdentityAdapter().deleteItem((IdentityDBModel) itemByLocalId);
            }
        }

        private IdentityManagerCompanion() {}
    }
}
