package com.server.auditor.ssh.client.fragments.hostngroups;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.models.Host;

import java.util.List;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HeaderListItem;
import app.hosts.menu.HostItem;
import app.hosts.menu.ItemCheckListener;

/**
 * The rows of a host picker: the section headers, groups and hosts of the list it is given (the
 * caller refills that list and calls notifyDataSetChanged). A tap or long press on a group or host
 * goes to the click listener with the row's position; headers do nothing.
 */
public class HostsAndGroupsAdapter extends RecyclerView.Adapter<HostsAndGroupsAdapter.RowHolder> {
    private final List<?> items;
    private final ContainerClickListener clickListener;
    private final View.OnDragListener dragListener;

    public HostsAndGroupsAdapter(List<?> items, ContainerClickListener clickListener, View.OnDragListener dragListener) {
        this.items = items;
        this.clickListener = clickListener;
        this.dragListener = dragListener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(titleOf(item));
        row.setOnDragListener(dragListener);
        if (item instanceof HeaderListItem) {
            row.setOnClickListener(null);
            row.setOnLongClickListener(null);
            return;
        }
        ItemCheckListener noCheck = (fromCheckBox, containerId) -> { };
        // The list is refilled and rebound as a whole, so the bound position stays the row's.
        row.setOnClickListener(view -> clickListener.onContainerClick(position, noCheck));
        row.setOnLongClickListener(view -> clickListener.onContainerLongClick(position, noCheck));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static String titleOf(Object item) {
        if (item instanceof HeaderListItem) {
            return ((HeaderListItem) item).getTitle();
        }
        if (item instanceof GroupContainer) {
            return ((GroupContainer) item).getGroup().getTitle();
        }
        if (item instanceof HostItem) {
            Host host = ((HostItem) item).getHost();
            return host.getAlias() != null && !host.getAlias().isEmpty() ? host.getAlias() : host.getHost();
        }
        return String.valueOf(item);
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
