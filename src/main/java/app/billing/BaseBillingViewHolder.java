/*
 * Base for billing list rows that turns pricing singletons into localized strings, read through
 * the context of the row's own view. Subclasses call getPayPeriodText and getPricePerText while
 * binding an item.
 */
package app.billing;

import android.content.Context;
import android.view.View;

import com.server.auditor.ssh.client.R;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import pricing.PayPeriodType;
import pricing.PricePerType;

import app.team.ui.BaseViewHolder;

public abstract class BaseBillingViewHolder extends BaseViewHolder {

    public BaseBillingViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The value is matched by equality against two known singletons. Any other value, including
     * null, throws NoWhenBranchMatchedException instead of falling back to a default, so each new
     * pay period needs its own branch here.
     */
    public final String getPayPeriodText(PayPeriodType payPeriodType) {
        Context context = this.itemView.getContext();
        if (Objects.equals(payPeriodType, PayPeriodType.BilledAnnually.INSTANCE)) {
            String string = context.getString(R.string.end_of_trial_when_billed_annually);
            return string;
        } else if (Objects.equals(payPeriodType, PayPeriodType.PaidAnnually.INSTANCE)) {
            String string = context.getString(R.string.end_of_trial_when_paid_annually);
            return string;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Year, Month and Seat each map to one string. Anything else, null included, throws, just as
     * getPayPeriodText does.
     */
    public final String getPricePerText(PricePerType pricePerType) {
        Context context = this.itemView.getContext();
        if (Objects.equals(pricePerType, PricePerType.Year.INSTANCE)) {
            String string = context.getString(R.string.termius_per_year_text);
            return string;
        } else if (Objects.equals(pricePerType, PricePerType.Month.INSTANCE)) {
            String string = context.getString(R.string.termius_per_month_text);
            return string;
        } else if (Objects.equals(pricePerType, PricePerType.Seat.INSTANCE)) {
            String string = context.getString(R.string.termius_per_seat_text);
            return string;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
