/*
 * Binds the known_hosts table to its model. The constructor hands the table name to the generic
 * base adapter, and createItem gives that base a fresh, empty KnownHostsDBModel to work with.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;

/**
 * The table of known host keys.
 */
public class KnownHostsDBAdapter extends DbAdapterAbstract<KnownHostsDBModel> {

    public KnownHostsDBAdapter() {
        super(KnownHostsDBModel.TABLE);
    }

    @Override
    protected KnownHostsDBModel createItem() {
        return new KnownHostsDBModel();
    }
}
