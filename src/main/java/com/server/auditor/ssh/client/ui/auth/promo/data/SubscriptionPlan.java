package com.server.auditor.ssh.client.ui.auth.promo.data;

import com.server.auditor.ssh.client.billing.BillingSubscriptionType;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One plan card of the trial offer: the store subscription it buys, its texts, whether it is the
 * chosen one, the first charge date (if known) and the length of its free trial.
 */
public final class SubscriptionPlan {
    private final BillingSubscriptionType subscriptionType;
    private final String planName;
    private final boolean isSelected;
    private final String title;
    private final String subtitle;
    private final String price;
    private final String economy;
    private final Date firstChargeDate;
    private final int trialDays;

    public SubscriptionPlan(BillingSubscriptionType subscriptionType, String planName, boolean isSelected, String title,
            String subtitle, String price, String economy, Date firstChargeDate, int trialDays) {
        this.subscriptionType = subscriptionType;
        this.planName = planName;
        this.isSelected = isSelected;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.economy = economy;
        this.firstChargeDate = firstChargeDate;
        this.trialDays = trialDays;
    }

    /** The defaults form: bit 64 of mask leaves out the economy (none), bit 128 the first charge date (unknown). */
    public SubscriptionPlan(BillingSubscriptionType subscriptionType, String planName, boolean isSelected, String title,
            String subtitle, String price, String economy, Date firstChargeDate, int trialDays, int mask,
            DefaultConstructorMarker marker) {
        this(subscriptionType, planName, isSelected, title, subtitle, price, (mask & 64) != 0 ? "" : economy,
                (mask & 128) != 0 ? null : firstChargeDate, trialDays);
    }

    /** The same plan, chosen or not. */
    public SubscriptionPlan withSelected(boolean selected) {
        return new SubscriptionPlan(subscriptionType, planName, selected, title, subtitle, price, economy, firstChargeDate, trialDays);
    }

    public BillingSubscriptionType getSubscriptionType() { return subscriptionType; }

    public String getPlanName() { return planName; }

    public boolean isSelected() { return isSelected; }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public String getPrice() { return price; }

    public String getEconomy() { return economy; }

    public Date getFirstChargeDate() { return firstChargeDate; }

    public int getTrialDays() { return trialDays; }
}
