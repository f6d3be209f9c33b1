/*
 * Shows the caller's HostItem list as bare TextViews built in code, with no layout file or view
 * types. The list is kept by reference, not copied, so the caller changes it and must notify the
 * adapter itself.
 */
package com.server.auditor.ssh.client.fragments.hostngroups;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.models.Host;

import java.util.List;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.HostItem;
import app.hosts.menu.ItemCheckListener;

/**
 * A plain list of hosts (no groups or headers): each row shows the host's name over its address,
 * and a tap or long press goes to the listener with the row's position.
 */
public class HostsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The rows have no check boxes: nothing is reported back. */
    private static final ItemCheckListener NO_CHECKS = (fromCheckBox, containerId) -> { };

    private final List<HostItem> items;
    private final ContainerClickListener listener;

    public HostsAdapter2(List<HostItem> items, ContainerClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Adds a vertical LinearLayoutManager only when the RecyclerView has none, so a manager
        // set before attaching is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Host host = items.get(position).getHost();
        ((TextView) holder.itemView).setText(host.getAlias() == null ? host.getHost() : host.getAlias() + "\n" + host.getHost());
        // The position is read when the tap happens, not captured at bind time, so a row moved
        // without rebinding reports where it is now.
        holder.itemView.setOnClickListener(v -> listener.onContainerClick(holder.getBindingAdapterPosition(), NO_CHECKS));
        holder.itemView.setOnLongClickListener(v -> listener.onContainerLongClick(holder.getBindingAdapterPosition(), NO_CHECKS));
    }
}
