/*
 * Binds a purchasable plan row. It sets the formatted price with its currency, the joined unit
 * labels and the pay period text, and toggles an outline by the item's selection flag.
 */
package app.billing;

import android.view.View;

import com.server.auditor.ssh.client.navigation.PlanPriceFormatter;

import databinding.PurchasePlanItemBinding;

import kotlin.collections.CollectionsKt;

import pricing.PricePerType;
import pricing.PurchasePlanItem;

public final class PurchasePlanViewHolder extends BaseBillingViewHolder {
    private final PurchasePlanItemBinding binding;

    public PurchasePlanViewHolder(PurchasePlanItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Maps a unit to its localized label so joinToString can build the unit list.
     */
    private static final CharSequence bindItem$lambda$0(PurchasePlanViewHolder this$0, PricePerType it) {
        return this$0.getPricePerText(it);
    }

    @Override // app.team.ui.BaseViewHolder
    public void bind(Object obj, boolean z, boolean z2) {
        // The cast assumes the adapter pairs this holder with PurchasePlanItem; a mismatch throws
        // ClassCastException.
        bindItem((PurchasePlanItem) obj, z, z2);
    }

    public void bindItem(PurchasePlanItem item, boolean z, boolean z2) {
        String string = PlanPriceFormatter.Companion.format(item.getPrice(), item.getCurrency());
        this.binding.price.setText(string);
        // Labels are joined with ", ". Because the limit is -1, the list is never cut short and
        // "..." does not appear; [Month, Seat] yields two labels separated by a comma.
        this.binding.pricePer.setText(CollectionsKt.joinToString(item.getPricePerTypes(), ", ", "", "", -1, "...",
                it -> bindItem$lambda$0(this, (PricePerType) it)));
        this.binding.payPeriod.setText(getPayPeriodText(item.getPayPeriodType()));
        View outline = this.binding.outline;
        // 0 is VISIBLE and 8 is GONE, so only the selected plan shows its outline.
        outline.setVisibility(item.isSelected() ? 0 : 8);
    }
}
