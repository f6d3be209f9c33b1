/*
 * Holds a ButtonItem row built from a plain item View; taps on its clickable_layout child go to
 * the ContainerClickListener as onContainerClick with the current adapter position and the no-op
 * ignoreToggle callback. bindItem only passes the item to t_2.f and changes no view.
 */
package app.team.ui;

import android.view.View;

import com.server.auditor.ssh.client.R;

import tt.t_2;

import app.hosts.menu.ButtonItem;
import app.hosts.menu.ContainerClickListener;

public final class ClickableHolder extends BaseViewHolder {
    public ClickableHolder(View itemView, final ContainerClickListener interactListener) {
        super(itemView);
        t_2.f(itemView, "itemView");
        t_2.f(interactListener, "interactListener");
        // If the item view has no clickable_layout child, findViewById returns null and
        // construction throws NullPointerException.
        itemView.findViewById(R.id.clickable_layout).setOnClickListener((view) -> {
            dispatchItemClick(this, interactListener, view);
        });
    }

    private static final void dispatchItemClick(ClickableHolder holder, ContainerClickListener interactListener, View view) {
        // A position of -1 means the holder is detached from the adapter data, and the tap is
        // dropped.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            interactListener.onContainerClick(position, ClickableHolder::ignoreToggle);
        }
    }

    // This item has no checked state, so the check callback does nothing.
    public static void ignoreToggle(boolean enabled, long position) {
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        this.bindItem((ButtonItem) item, checked, shouldAnimateTransition);
    }

    public void bindItem(ButtonItem item, boolean checked, boolean shouldAnimateTransition) {
        t_2.f(item, "item");
    }
}
