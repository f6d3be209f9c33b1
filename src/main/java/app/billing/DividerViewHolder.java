/*
 * Binds a divider row, whose only item-driven state is whether its outline is shown.
 */
package app.billing;

import android.view.View;

import databinding.DividerItemBinding;

import pricing.DividerItem;

public final class DividerViewHolder extends BaseBillingViewHolder {
    private final DividerItemBinding binding;

    public DividerViewHolder(DividerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override // app.team.ui.BaseViewHolder
    public void bind(Object obj, boolean z, boolean z2) {
        // Other item types fail this cast with ClassCastException.
        bindItem((DividerItem) obj, z, z2);
    }

    public void bindItem(DividerItem item, boolean z, boolean z2) {
        View outline = this.binding.outline;
        // GONE rather than INVISIBLE, so an unselected divider's outline takes no layout space.
        outline.setVisibility(item.isSelected() ? 0 : 8);
    }
}
