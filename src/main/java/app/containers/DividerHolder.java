package app.containers;

import app.databinding.DividerBinding;
import app.hosts.menu.ContainerClickListener;
import app.team.ui.BaseViewHolder;

/** The divider row: nothing to show but the line, and no taps. */
public final class DividerHolder extends BaseViewHolder {

    public DividerHolder(DividerBinding binding, ContainerClickListener listener) {
        super(binding.getRoot());
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
    }
}
