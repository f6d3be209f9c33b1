/*
 * Binds a discount plan row. It shows the price formatted with its currency, the comma-joined
 * price units, the pay period text, and an outline that appears only when the item is selected.
 */
package app.billing;

import android.view.View;

import com.server.auditor.ssh.client.navigation.PlanPriceFormatter;

import databinding.DiscountPlanItemBinding;

import kotlin.collections.CollectionsKt;

import pricing.DiscountPlanItem;
import pricing.PricePerType;

public final class DiscountPlanViewHolder extends BaseBillingViewHolder {
    private final DiscountPlanItemBinding binding;

    public DiscountPlanViewHolder(DiscountPlanItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Adapter for joinToString that maps one unit to its localized label.
     */
    private static final CharSequence bindItem$lambda$0(DiscountPlanViewHolder this$0, PricePerType it) {
        return this$0.getPricePerText(it);
    }

    @Override // app.team.ui.BaseViewHolder
    public void bind(Object obj, boolean z, boolean z2) {
        // The cast throws ClassCastException if the adapter hands this holder any item that is not
        // a DiscountPlanItem.
        bindItem((DiscountPlanItem) obj, z, z2);
    }

    public void bindItem(DiscountPlanItem item, boolean z, boolean z2) {
        String string = PlanPriceFormatter.Companion.format(item.getPrice(), item.getCurrency());
        this.binding.price.setText(string);
        // Units are joined with ", " and no prefix or suffix. A limit of -1 means no truncation,
        // so "..." never shows. For example, [Year, Seat] gives the per-year text, a comma, then
        // the per-seat text.
        this.binding.pricePer.setText(CollectionsKt.joinToString(item.getPricePerTypes(), ", ", "", "", -1, "...",
                it -> bindItem$lambda$0(this, (PricePerType) it)));
        this.binding.payPeriod.setText(getPayPeriodText(item.getPayPeriodType()));
        View outline = this.binding.outline;
        // 0 and 8 are View.VISIBLE and View.GONE, so an unselected row leaves no space for the
        // outline.
        outline.setVisibility(item.isSelected() ? 0 : 8);
    }
}
