package com.server.auditor.ssh.client.models.viewitems;

import com.server.auditor.ssh.client.database.models.RuleDBModel;

/**
 * A port-forwarding rule as its list shows it, with whether its tunnel is running.
 */
public class PFRuleViewItem {

    private final RuleDBModel rule;
    private final boolean active;

    public PFRuleViewItem(RuleDBModel rule, boolean active) {
        this.rule = rule;
        this.active = active;
    }

    public long getId() {
        return rule.getIdInDatabase();
    }

    public boolean isActive() {
        return active;
    }

    public RuleDBModel getRule() {
        return rule;
    }

    public Long getEncryptedWith() {
        return rule.getEncryptedWith();
    }
}
