package app.team.ui;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.view.View;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.ItemCheckListener;

/**
 * A list row that reports clicks, long clicks and touches to a ContainerClickListener. When the
 * listener checks or unchecks the row, the row is bound again with its new checked state.
 */
public abstract class BaseInteractViewHolder extends BaseViewHolder {
    private Object item;

    @SuppressLint("ClickableViewAccessibility")
    public BaseInteractViewHolder(View itemView, ContainerClickListener listener) {
        super(itemView);
        ItemCheckListener checkListener = (checked, delay) -> {
            itemView.setActivated(checked);
            bind(item, checked);
        };
        itemView.setOnClickListener(v -> listener.onContainerClick(getAdapterPosition(), checkListener));
        itemView.setOnLongClickListener(v -> listener.onContainerLongClick(getAdapterPosition(), checkListener));
        itemView.setOnTouchListener((v, event) -> listener.onContainerTouch(getAdapterPosition(),
                new Point((int) event.getX(), (int) event.getY()), checkListener));
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        this.item = item;
        itemView.setActivated(checked);
        bind(item, checked);
    }

    protected void bind(Object item, boolean selected) {
        bindItem(item, selected);
    }

    protected void bindItem(Object item, boolean selected) {
        bindContent(item, selected);
    }

    /** The row's content, for the holders that name their binding so. */
    protected void bindContent(Object item, boolean selected) {
    }
}
