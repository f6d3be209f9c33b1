/*
 * Copies an SSH key, with its certificates, into the scope named by newEncryptedWith. copy()
 * duplicates the key through copyKeyDefault$default and duplicateKey, then sets its scope and
 * shared flag and saves it. Only after that save does it copy the certificates, because they need
 * the saved key id.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import graph.EntityGraphHelper;
import app.sync.db.EntitySaver;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SshKeyCopier extends EntityCopier {
    private final EntityGraphHelper entityGraph;

    public SshKeyCopier(EntityGraphHelper entityGraphHelper) {
        super();
        this.entityGraph = entityGraphHelper;
    }

    /**
     * Copies each certificate of the original key and points the copy at the new key before
     * saving. A certificate for which the copier returns null is skipped.
     */
    private final void copyCertificates(long keyId, SshKeyDBModel sshKeyDBModel, Long newEncryptedWith) {
        for (SshCertificateDBModel sshCertificateDBModel : this.entityGraph.findCertificatesByKeyId(keyId)) {
            SshCertificateCopier sshCertificateCopier = new SshCertificateCopier();
            sshCertificateDBModel = sshCertificateCopier.copy(sshCertificateDBModel, newEncryptedWith);
            if (sshCertificateDBModel != null) {
                sshCertificateDBModel.setKeyId(sshKeyDBModel.getIdInDatabase());
                EntitySaver.Companion.save(sshCertificateDBModel);
            }
        }
    }

    /**
     * Bit 2 of mask forces withCopySuffix to true, whatever value was passed in.
     */
    public static SshKeyDBModel copyKeyDefault$default(SshKeyCopier sshKeyCopier, SshKeyDBModel sshKeyDBModel, boolean withCopySuffix, int mask, Object marker) {
        if ((mask & 2) != 0) {
            withCopySuffix = true;
        }
        return sshKeyCopier.duplicateKey(sshKeyDBModel, withCopySuffix);
    }

    @Override
    public SshKeyDBModel copy(SyncableModel originalEntity, Long newEncryptedWith) {
        if (!(originalEntity instanceof SshKeyDBModel)) {
            return null;
        }
        // Mask 2 overrides the false, so the label gains " Copy": a key labelled "web" is copied
        // as "web Copy".
        SshKeyDBModel keyCopy = copyKeyDefault$default(this, (SshKeyDBModel) originalEntity, false, 2, null);
        keyCopy.setEncryptedWith(newEncryptedWith);
        // The key counts as shared exactly when it is given a non-null encryptedWith.
        keyCopy.setShared(newEncryptedWith != null);
        keyCopy.setIdInDatabase(EntitySaver.Companion.save(keyCopy));
        copyCertificates(((SshKeyDBModel) originalEntity).getIdInDatabase(), keyCopy, newEncryptedWith);
        return keyCopy;
    }

    /**
     * Builds an unsaved key with the same passphrase, private key, public key, key type and
     * encryptedWith as the original. The label gets " Copy" appended when withCopySuffix is true.
     */
    public final SshKeyDBModel duplicateKey(SshKeyDBModel originalKey, boolean withCopySuffix) {
        String suffix = withCopySuffix ? " Copy" : "";
        StringBuilder sb = new StringBuilder();
        sb.append(originalKey.getLabel());
        sb.append(suffix);
        String label = sb.toString();
        SshKeyDBModel sshKeyDBModel = new SshKeyDBModel(label, originalKey.getPassphrase(), originalKey.getPrivateKey(), originalKey.getPublicKey());
        sshKeyDBModel.setKeyType(originalKey.getKeyType());
        sshKeyDBModel.setEncryptedWith(originalKey.getEncryptedWith());
        return sshKeyDBModel;
    }

    /**
     * Bit 1 of mask replaces the given helper with a newly built EntityGraphHelper.
     */
    public SshKeyCopier(EntityGraphHelper entityGraphHelper, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new EntityGraphHelper(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : entityGraphHelper);
    }
}
