/*
 * Connects the table named by LocalConfigDBModel.TABLE to the generic base adapter. The
 * constructor passes the table name, and createItem returns a blank LocalConfigDBModel for the
 * base to use.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel;

/**
 * The table of local shell configs.
 */
public class LocalConfigDBAdapter extends DbAdapterAbstract<LocalConfigDBModel> {

    public LocalConfigDBAdapter() {
        super(LocalConfigDBModel.TABLE);
    }

    @Override
    protected LocalConfigDBModel createItem() {
        return new LocalConfigDBModel();
    }
}
