/*
 * Holds a BindingItemBinding row whose clickableLayout reports taps to a ContainerClickListener as
 * onContainerClick with the holder's adapter position. The check callback sent with each click is
 * ignoreToggle, which does nothing, so the listener cannot flip this row. Binding only casts the
 * item to BindingItem and passes it to t_2.f.
 */
package app.team.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import tt.t_2;

import databinding.BindingItemBinding;

import app.hosts.menu.BindingItem;
import app.hosts.menu.ContainerClickListener;

public final class BindingClickHolder extends BaseViewHolder {
    public BindingClickHolder(BindingItemBinding binding, final ContainerClickListener interactListener) {
        super((ConstraintLayout) binding.getRoot());
        t_2.f(binding, "binding");
        t_2.f(interactListener, "interactListener");
        binding.clickableLayout.setOnClickListener((view) -> {
            dispatchItemClick(this, interactListener, view);
        });
    }

    private static final void dispatchItemClick(BindingClickHolder holder, ContainerClickListener interactListener, View view) {
        // The position is read at tap time; it is -1 while the holder has no adapter position,
        // such as after its item is removed and before layout, and such taps are dropped.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            interactListener.onContainerClick(position, BindingClickHolder::ignoreToggle);
        }
    }

    // This item has no checked state, so the check callback does nothing.
    public static void ignoreToggle(boolean enabled, long position) {
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        this.bindItem((BindingItem) item, checked, shouldAnimateTransition);
    }

    public void bindItem(BindingItem item, boolean checked, boolean shouldAnimateTransition) {
        t_2.f(item, "item");
    }
}
