package app.team.ui;

import java.util.Arrays;

import app.databinding.HostItemBinding;
import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.HostItem;
import app.hosts.menu.ItemCheckListener;

import com.server.auditor.ssh.client.models.Host;

/**
 * A host row of a pick list: the host's name and address. A tap goes to the listener by position;
 * a host whose id is among the selected host ids shows as picked.
 */
public final class HostViewHolder extends BaseViewHolder {
    private final HostItemBinding binding;
    private String[] selectedHostIds = new String[0];

    public HostViewHolder(HostItemBinding binding, ContainerClickListener listener, ItemCheckListener checkListener) {
        super(binding.getRoot());
        this.binding = binding;
        ItemCheckListener onChecked = checkListener != null ? checkListener : (fromCheckBox, containerId) -> { };
        itemView.setOnClickListener(v -> listener.onContainerClick(getBindingAdapterPosition(), onChecked));
    }

    /** Bit 4 of mask leaves out checkListener (no one hears the check). */
    public HostViewHolder(HostItemBinding binding, ContainerClickListener listener, ItemCheckListener checkListener,
                          int mask, Object marker) {
        this(binding, listener, (mask & 4) != 0 ? null : checkListener);
    }

    public void setSelectedHostIds(String[] selectedHostIds) {
        this.selectedHostIds = selectedHostIds;
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        Host host = ((HostItem) item).getHost();
        binding.headerText.setText(host.getAlias());
        binding.footerText.setText(host.getHost());
        itemView.setActivated(checked || Arrays.asList(selectedHostIds).contains(String.valueOf(host.getId())));
    }
}
