/*
 * Fills an identity row from an IdentityCopier item and forwards taps to a ContainerClickListener;
 * the binding kept from construction lets bind just reset both texts each time the row is reused.
 */
package app.containers;

import app.databinding.ProxyItemBinding;
import app.hosts.menu.ContainerClickListener;
import app.team.ui.BaseViewHolder;

/** An identity row: its name and user name; a tap goes to the listener by position. */
public final class ProxyCopier extends BaseViewHolder {
    private final ProxyItemBinding binding;

    public ProxyCopier(ProxyItemBinding binding, ContainerClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // The position is read at tap time, so it follows rows that moved since this holder was
        // bound.
        binding.clickableLayout.setOnClickListener(v -> listener.onContainerClick(getBindingAdapterPosition(), (fromCheckBox, id) -> { }));
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        IdentityCopier identity = (IdentityCopier) item;
        binding.title.setText(identity.getIdentity().getTitle());
        binding.subtitle.setText(identity.getIdentity().getUsername());
    }
}
