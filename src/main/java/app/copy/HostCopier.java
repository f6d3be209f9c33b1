/*
 * Copies a host record together with its SSH and Telnet remote configs and its tags, and also
 * offers a lighter duplicate that copies only the title and address. copy saves the new host once
 * to get a database id and records the original-to-copy mapping in SyncContext. It then hands each
 * config to a config copier whose credentials mode depends on the sharing direction between the
 * host's vault and the target vault, and finally saves again with the tags. SyncContext's copied
 * marks keep the same host from being copied twice within one context.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import app.sync.db.EntitySaver;
import app.sync.db.SharingDirection;
import graph.EntityGraphHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HostCopier extends EntityCopier {

    /**
     * Used to look up configs and tags, and shared with the config copiers built in copySshConfig
     * and copyTelnetConfig.
     */
    private final EntityGraphHelper entityGraphHelper;

    /**
     * Fallback credentials mode for the config copies when the copy is not moving from shared to
     * personal and the new host carries no mode of its own.
     */
    private final String targetCredentialsMode;

    public HostCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");

        this.entityGraphHelper = entityGraphHelper;
        this.targetCredentialsMode = targetCredentialsMode;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public HostCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode, int defaultsMask,
                      DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given helper but uses "no_credentials_sharing" in place of
        // the given mode.
        this((defaultsMask & 1) != 0
                ? new EntityGraphHelper(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 262143, null) : entityGraphHelper,
                (defaultsMask & 2) != 0 ? "no_credentials_sharing" : targetCredentialsMode);
    }

    /**
     * A null sshConfigId, or a config id that is not found, leaves the new host untouched. The
     * direction compares the new host's vault, which copy sets to the source host's vault, with
     * the target vault.
     */
    private void copySshConfig(String hostCredentialsMode, Long sshConfigId, HostDBModel newHost, Long targetVaultId) {
        if (sshConfigId != null) {
            String direction = SharingDirection.Companion.resolve(newHost.getEncryptedWith(), targetVaultId);

            String effectiveMode;
            // For shared to personal, the mode is the source host's own mode, or
            // "no_credentials_sharing" when it has none. Any other direction prefers the mode
            // already on the new host, which copy sets only when a target vault is given, and
            // otherwise falls back to targetCredentialsMode.
            if (Intrinsics.areEqual(direction, "FromSharedToPersonal")) {
                effectiveMode = hostCredentialsMode != null ? hostCredentialsMode : "no_credentials_sharing";
            } else {
                effectiveMode = newHost.getCredentialsMode();
                if (effectiveMode == null) {
                    effectiveMode = targetCredentialsMode;
                }
            }

            SshRemoteConfigDBModel sshConfig = entityGraphHelper.findSshRemoteConfig(sshConfigId);
            if (sshConfig != null) {
                RemoteConfigCopier configCopier = new RemoteConfigCopier(entityGraphHelper, effectiveMode);
                SyncableModel copied = configCopier.copy(sshConfig, targetVaultId);
                // The new host gets the copied config's id, or null when the config copier returns
                // null.
                newHost.setSshConfigId(copied != null ? copied.getIdInDatabase() : null);
            }
        }
    }

    /**
     * Same mode choice as copySshConfig, applied to the Telnet config lookup and its copier.
     */
    private void copyTelnetConfig(String hostCredentialsMode, Long telnetConfigId, HostDBModel newHost, Long targetVaultId) {
        if (telnetConfigId != null) {
            String direction = SharingDirection.Companion.resolve(newHost.getEncryptedWith(), targetVaultId);

            String effectiveMode;
            if (Intrinsics.areEqual(direction, "FromSharedToPersonal")) {
                effectiveMode = hostCredentialsMode != null ? hostCredentialsMode : "no_credentials_sharing";
            } else {
                effectiveMode = newHost.getCredentialsMode();
                if (effectiveMode == null) {
                    effectiveMode = targetCredentialsMode;
                }
            }

            TelnetRemoteConfigDBModel telnetConfig = entityGraphHelper.findTelnetRemoteConfig(telnetConfigId);
            if (telnetConfig != null) {
                TelnetRemoteConfigSharer configCopier = new TelnetRemoteConfigSharer(entityGraphHelper, effectiveMode);
                SyncableModel copied = configCopier.copy(telnetConfig, targetVaultId);
                newHost.setTelnetConfigId(copied != null ? copied.getIdInDatabase() : null);
            }
        }
    }

    /**
     * Tags are looked up by the original host's id, so the copy receives the same tag list.
     */
    private List findTags(long id) {
        return entityGraphHelper.findTagsForHost(id);
    }

    @Override
    public HostWithTagsModel copy(SyncableModel originalEntity, Long targetVaultId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");

        // Returns null for anything that is not a host, a host already copied in this context, or
        // a host with a local config; callers such as RuleCopier then skip the entity.
        if (!(originalEntity instanceof HostDBModel) 
                || SyncContext.Companion.isAlreadyCopied(originalEntity)
                || ((HostDBModel) originalEntity).hasLocalConfig()) {
            return null;
        }

        // The host is marked before any nested copies, so a later request for the same host within
        // the context returns null rather than making a duplicate.
        SyncContext.Companion.markAsCopied(originalEntity);

        HostDBModel originalHost = (HostDBModel) originalEntity;
        String title = originalHost.getTitle();
        Intrinsics.checkNotNull(title);
        if (title.length() == 0) {
            title = null;
        }
        String titlePrefix = title != null ? title : originalHost.getAddress();

        HostWithTagsModel newHost = new HostWithTagsModel(
            titlePrefix + " Copy",
            originalHost.getAddress());

        String credentialsMode = originalHost.getCredentialsMode();
        // The credentials mode is carried over only when the source has one and a target vault is
        // given; with a null target the copy keeps whatever mode it was built with.
        if (credentialsMode != null && targetVaultId != null) {
            newHost.setCredentialsMode(credentialsMode);
        }

        newHost.setBackspaceType(originalHost.getBackspaceType());
        newHost.setOsModelType(originalHost.getOsModelType());
        // The source's vault is kept here, and the config copiers compare it with targetVaultId to
        // pick the sharing direction.
        newHost.setEncryptedWith(originalHost.getEncryptedWith());
        // The first save provides the id that the mapping and the config copies refer to.
        newHost.setIdInDatabase(EntitySaver.Companion.save(newHost));

        String hostModelCredentialsMode = originalHost.getCredentialsMode();
        // The mapping is registered before the configs are copied, so other copiers can find this
        // host's copy through findMappedId.
        SyncContext.Companion.mapper().addMapping(originalEntity, newHost);

        copyTelnetConfig(hostModelCredentialsMode, originalHost.getTelnetConfigId(), newHost, targetVaultId);
        copySshConfig(hostModelCredentialsMode, originalHost.getSshConfigId(), newHost, targetVaultId);

        // The second save persists the config ids and tags that were set after the first save.
        newHost.setTags(findTags(originalHost.getIdInDatabase()));
        EntitySaver.Companion.save(newHost);
        return newHost;
    }

    /**
     * Duplicates only the title, address, backspace type and OS type, and saves once. It sets no
     * vault, credentials, configs or tags, and does not touch SyncContext.
     */
    public final HostWithTagsModel copyHost(HostWithTagsModel originalHost) {
        Intrinsics.checkNotNullParameter(originalHost, "originalHost");

        String title = originalHost.getTitle();
        Intrinsics.checkNotNull(title);
        if (title.length() == 0) {
            title = null;
        }
        String titlePrefix = title != null ? title : originalHost.getAddress();

        HostWithTagsModel newHost = new HostWithTagsModel(
            titlePrefix + " Copy",
            originalHost.getAddress());

        newHost.setBackspaceType(originalHost.getBackspaceType());
        newHost.setOsModelType(originalHost.getOsModelType());
        newHost.setIdInDatabase(EntitySaver.Companion.save(newHost));

        return newHost;
    }
}
