/*
 * Ties the port-forwarding rule table to the generic adapter. The constructor supplies
 * RuleDBModel.TABLE, and createItem yields an empty RuleDBModel for the base class.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.RuleDBModel;

/**
 * The table of port-forwarding rules.
 */
public class PFRulesDBAdapter extends DbAdapterAbstract<RuleDBModel> {

    public PFRulesDBAdapter() {
        super(RuleDBModel.TABLE);
    }

    @Override
    protected RuleDBModel createItem() {
        return new RuleDBModel();
    }
}
