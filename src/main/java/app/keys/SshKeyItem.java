/*
 * Holds a snapshot of one SshKeyDBModel for display in a key list. The constructor copies the id,
 * label, key type, shared flag, biometric alias, encryptedWith and date once, replacing an empty
 * or null key type with "Unknown". Afterwards only the selection flag changes, through
 * setSelected. getCertificate goes back to the database on every call instead of using the
 * snapshot.
 */
package app.keys;

import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;

import java.util.List;

import android.text.TextUtils;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

public class SshKeyItem {
    private final String biometricAlias;
    private int id;
    private String keyType;
    private String label;
    private boolean selected;
    private boolean shared;
    private Long encryptedWith = null;
    private final String date;

    public SshKeyItem(SshKeyDBModel sshKeyDBModel) {
        // The database id is cast from long to int for this item.
        this.id = (int) sshKeyDBModel.getIdInDatabase();
        this.label = sshKeyDBModel.getLabel();
        this.keyType = sshKeyDBModel.getKeyType();
        // getKeyType reads the field set just above, so this checks the model's own value.
        if (TextUtils.isEmpty(getKeyType())) {
            this.keyType = "Unknown";
        }
        this.shared = sshKeyDBModel.isShared();
        this.biometricAlias = sshKeyDBModel.getBiometricAlias();
        this.encryptedWith = sshKeyDBModel.getEncryptedWith();
        this.date = sshKeyDBModel.getDatetime();
    }

    public String getBiometricAlias() {
        return this.biometricAlias;
    }

    public Long getEncryptedWith() {
        return this.encryptedWith;
    }

    public int getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    /** When the key was made ("yyyy-MM-dd HH:mm:ss", so text order is date order); null if unknown. */
    public String getDate() {
        return this.date;
    }

    /** The label, under the name the sorters read it by. */
    public String getTitle() {
        return this.label;
    }

    /** The key's first certificate, or null when it has none. */
    public SshCertificateDBModel getCertificate() {
        // A new adapter and query are made on each call; the result is not cached.
        List<SshCertificateDBModel> certificates = new SshCertificateDBAdapter().getCertificatesBySshKeyId(id);
        return certificates.isEmpty() ? null : certificates.get(0);
    }

    public String getKeyType() {
        return this.keyType;
    }

    /**
     * Returns the same flag as isSelected.
     */
    public boolean getSelected() {
        return this.selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isShared() {
        return this.shared;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
