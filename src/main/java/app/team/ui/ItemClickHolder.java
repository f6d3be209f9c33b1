/*
 * Holds a ClickableItemData row from ClickableItemBinding, whose root is a ConstraintLayout. Taps
 * on the binding's clickableLayout reach the ContainerClickListener through onContainerClick,
 * carrying the adapter position read at tap time and ignoreToggle, which ignores any check
 * request. Binding casts to ClickableItemData and leaves the views as built.
 */
package app.team.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.hosts.menu.ClickableItemData;
import app.hosts.menu.ContainerClickListener;

import databinding.ClickableItemBinding;

import tt.t_2;

public final class ItemClickHolder extends BaseViewHolder {
    public ItemClickHolder(ClickableItemBinding binding, final ContainerClickListener interactListener) {
        super((ConstraintLayout) binding.getRoot());
        t_2.f(binding, "binding");
        t_2.f(interactListener, "interactListener");
        binding.clickableLayout.setOnClickListener((view) -> {
            dispatchItemClick(this, interactListener, view);
        });
    }

    private static final void dispatchItemClick(ItemClickHolder holder, ContainerClickListener interactListener, View view) {
        // A negative value means no adapter position, for example while the item's removal is
        // pending, so nothing is sent.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            interactListener.onContainerClick(position, ItemClickHolder::ignoreToggle);
        }
    }

    // This item has no checked state, so the check callback does nothing.
    public static void ignoreToggle(boolean enabled, long position) {
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        this.bindItem((ClickableItemData) item, checked, shouldAnimateTransition);
    }

    public void bindItem(ClickableItemData item, boolean checked, boolean shouldAnimateTransition) {
        t_2.f(item, "item");
    }
}
