/*
 * Connects the table named by SshRemoteConfigDBModel.TABLE to the generic adapter. The constructor
 * passes the name, and createItem returns a blank SshRemoteConfigDBModel.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

/**
 * The table of SSH configs.
 */
public class SshConfigDBAdapter extends DbAdapterAbstract<SshRemoteConfigDBModel> {

    public SshConfigDBAdapter() {
        super(SshRemoteConfigDBModel.TABLE);
    }

    @Override
    protected SshRemoteConfigDBModel createItem() {
        return new SshRemoteConfigDBModel();
    }
}
