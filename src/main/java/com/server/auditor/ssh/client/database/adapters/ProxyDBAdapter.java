/*
 * Links the proxies table to the generic adapter. The base constructor receives the table name,
 * and createItem returns an empty ProxyDBModel.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.ProxyDBModel;

/**
 * The table of proxies.
 */
public class ProxyDBAdapter extends DbAdapterAbstract<ProxyDBModel> {

    public ProxyDBAdapter() {
        super(ProxyDBModel.TABLE);
    }

    @Override
    protected ProxyDBModel createItem() {
        return new ProxyDBModel();
    }
}
