/*
 * Holds a HeaderContainer row from a raw item View and forwards taps on its clickable_layout child
 * to the ContainerClickListener's onContainerClick with the adapter position and the empty
 * ignoreToggle callback. bindItem passes the item to t_2.f and leaves the view unchanged.
 */
package app.team.ui;

import android.view.View;

import com.server.auditor.ssh.client.R;

import tt.t_2;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.HeaderContainer;

public final class PlainHolder extends BaseViewHolder {
    public PlainHolder(View itemView, final ContainerClickListener interactListener) {
        super(itemView);
        t_2.f(itemView, "itemView");
        t_2.f(interactListener, "interactListener");
        // The handler reads the position at tap time, so after recycling it reports the holder's
        // current item rather than the one shown when it was built.
        itemView.findViewById(R.id.clickable_layout).setOnClickListener((view) -> {
            dispatchItemClick(this, interactListener, view);
        });
    }

    private static final void dispatchItemClick(PlainHolder holder, ContainerClickListener interactListener, View view) {
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            interactListener.onContainerClick(position, PlainHolder::ignoreToggle);
        }
    }

    // This item has no checked state, so the check callback does nothing.
    public static void ignoreToggle(boolean enabled, long position) {
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        this.bindItem((HeaderContainer) item, checked, shouldAnimateTransition);
    }

    public void bindItem(HeaderContainer item, boolean checked, boolean shouldAnimateTransition) {
        t_2.f(item, "item");
    }
}
