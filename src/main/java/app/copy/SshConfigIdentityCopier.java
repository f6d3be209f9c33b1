/*
 * Builds identity link rows between SSH configs and identities, converting between the plain and
 * shared link types. Each method builds the link from the source's config id and identity id,
 * saves it at once, and stores the returned id. RemoteConfigCopier then points the link at the new
 * config and identity and saves it again.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import app.sync.db.EntitySaver;

public final class SshConfigIdentityCopier extends EntityCopier {
    /**
     * Converts shared to plain. It takes no encryptedWith and sets none on the plain link.
     */
    public final SshConfigIdentityDBModel toPlainLink(SharedSshConfigIdentityDBModel originalEntity) {
        SshConfigIdentityDBModel sshConfigIdentityDBModel = new SshConfigIdentityDBModel(originalEntity.getSshConfigId(), originalEntity.getIdentityId());
        sshConfigIdentityDBModel.setIdInDatabase(EntitySaver.Companion.save(sshConfigIdentityDBModel));
        return sshConfigIdentityDBModel;
    }

    /**
     * Converts plain to shared. Returns null unless given a plain link, and puts the shared link
     * under newEncryptedWith.
     */
    public final SharedSshConfigIdentityDBModel toSharedLink(SyncableModel originalEntity, Long newEncryptedWith) {
        if (!(originalEntity instanceof SshConfigIdentityDBModel)) {
            return null;
        }
        SharedSshConfigIdentityDBModel sharedSshConfigIdentityDBModel = new SharedSshConfigIdentityDBModel(((SshConfigIdentityDBModel) originalEntity).getSshConfigId(), ((SshConfigIdentityDBModel) originalEntity).getIdentityId());
        sharedSshConfigIdentityDBModel.setEncryptedWith(newEncryptedWith);
        sharedSshConfigIdentityDBModel.setIdInDatabase(EntitySaver.Companion.save(sharedSshConfigIdentityDBModel));
        return sharedSshConfigIdentityDBModel;
    }

    /**
     * Copies shared to shared. Returns null unless given a shared link; the copy gets
     * newEncryptedWith.
     */
    public final SharedSshConfigIdentityDBModel toSharedLinkCopy(SyncableModel originalEntity, Long newEncryptedWith) {
        if (!(originalEntity instanceof SharedSshConfigIdentityDBModel)) {
            return null;
        }
        SharedSshConfigIdentityDBModel sharedSshConfigIdentityDBModel = new SharedSshConfigIdentityDBModel(((SharedSshConfigIdentityDBModel) originalEntity).getSshConfigId(), ((SharedSshConfigIdentityDBModel) originalEntity).getIdentityId());
        sharedSshConfigIdentityDBModel.setEncryptedWith(newEncryptedWith);
        sharedSshConfigIdentityDBModel.setIdInDatabase(EntitySaver.Companion.save(sharedSshConfigIdentityDBModel));
        return sharedSshConfigIdentityDBModel;
    }

    /**
     * Copies plain to plain. Returns null for any other type; newEncryptedWith is not used.
     */
    @Override
    public SshConfigIdentityDBModel copy(SyncableModel originalEntity, Long newEncryptedWith) {
        if (!(originalEntity instanceof SshConfigIdentityDBModel)) {
            return null;
        }
        SshConfigIdentityDBModel sshConfigIdentityDBModel = new SshConfigIdentityDBModel(((SshConfigIdentityDBModel) originalEntity).getSshConfigId(), ((SshConfigIdentityDBModel) originalEntity).getIdentityId());
        sshConfigIdentityDBModel.setIdInDatabase(EntitySaver.Companion.save(sshConfigIdentityDBModel));
        return sshConfigIdentityDBModel;
    }
}
