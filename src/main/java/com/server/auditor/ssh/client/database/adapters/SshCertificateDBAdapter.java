package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;

import java.util.List;

/**
 * The table of SSH certificates.
 */
public class SshCertificateDBAdapter extends DbAdapterAbstract<SshCertificateDBModel> {

    public SshCertificateDBAdapter() {
        super(SshCertificateDBModel.TABLE);
    }

    @Override
    protected SshCertificateDBModel createItem() {
        return new SshCertificateDBModel();
    }

    public List<SshCertificateDBModel> getCertificatesBySshKeyId(long sshKeyId) {
        return query(NOT_DELETED + " AND " + SshCertificateDBModel.COLUMN_KEY_ID + " = ?", String.valueOf(sshKeyId));
    }

    /** For the keychain list, whose items carry their key id as an int. */
    public List<SshCertificateDBModel> getCertificatesBySshKeyId(int sshKeyId) {
        return getCertificatesBySshKeyId((long) sshKeyId);
    }
}
