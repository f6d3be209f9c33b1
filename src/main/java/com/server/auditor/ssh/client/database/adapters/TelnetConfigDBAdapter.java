/*
 * Binds the table named by TelnetRemoteConfigDBModel.TABLE to the generic adapter. The constructor
 * passes the name, and createItem returns an empty TelnetRemoteConfigDBModel for the base class.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;

/**
 * The table of Telnet configs.
 */
public class TelnetConfigDBAdapter extends DbAdapterAbstract<TelnetRemoteConfigDBModel> {

    public TelnetConfigDBAdapter() {
        super(TelnetRemoteConfigDBModel.TABLE);
    }

    @Override
    protected TelnetRemoteConfigDBModel createItem() {
        return new TelnetRemoteConfigDBModel();
    }
}
