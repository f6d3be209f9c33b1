package app.copy;

import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;

import app.sync.db.EntitySaver;

/**
 * Copies a certificate into a vault. The copy stays on the original key until the caller moves
 * it to the key's copy.
 */
public final class SshCertificateCopier extends EntityCopier {

    @Override
    public SshCertificateDBModel copy(SyncableModel originalEntity, Long newEncryptedWith) {
        if (!(originalEntity instanceof SshCertificateDBModel)) {
            return null;
        }
        SshCertificateDBModel original = (SshCertificateDBModel) originalEntity;
        SshCertificateDBModel copy = new SshCertificateDBModel(original.getMaterial(), original.getKeyId());
        copy.setEncryptedWith(newEncryptedWith);
        copy.setShared(newEncryptedWith != null);
        copy.setIdInDatabase(EntitySaver.Companion.save(copy));
        return copy;
    }
}
