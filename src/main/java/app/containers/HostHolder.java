/*
 * Shows one host row of the vault copy list. bind casts the item to HostItem and fills the title
 * with the host's alias and the subtitle with its address.
 */
package app.containers;

import app.databinding.HostBinding;
import app.hosts.menu.ContainerClickListener;
import app.team.ui.BaseViewHolder;

/** A host row: its name and address; a tap goes to the listener by position. */
public final class HostHolder extends BaseViewHolder {
    private final HostBinding binding;

    public HostHolder(HostBinding binding, ContainerClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // The adapter position is read at tap time, so it stays correct after rows move. The
        // callback passed along with it does nothing.
        binding.clickableLayout.setOnClickListener(v -> listener.onContainerClick(getBindingAdapterPosition(), (fromCheckBox, id) -> { }));
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        HostItem host = (HostItem) item;
        binding.title.setText(host.getHost().getAlias());
        binding.subtitle.setText(host.getHost().getHost());
    }
}
