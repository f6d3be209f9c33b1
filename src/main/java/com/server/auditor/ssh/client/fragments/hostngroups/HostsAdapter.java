/*
 * Adapter that shows a mixed list of headers, hosts and groups in a RecyclerView. Each item's
 * getType selects the row kind: -1 makes a header TeamOnlineViewHolder, 0 makes a HostViewHolder,
 * 1 makes a GroupViewHolder, and any other value throws. setHostList replaces the whole backing
 * list and refreshes every row. Group names are stored separately and handed to host and group
 * holders on each bind, while the list mode, the selection flag and the drag listener are read
 * only when a holder is created.
 */
package com.server.auditor.ssh.client.fragments.hostngroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import databinding.ItemBinding;
import databinding.TeamMemberItemBinding;

import app.hosts.menu.ContainerItem;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.HeaderListItem;
import app.hosts.menu.HostItem;

import app.team.ui.BaseViewHolder;
import app.team.ui.HostViewHolder;
import app.team.ui.GroupViewHolder;
import app.team.ui.TeamOnlineViewHolder;

public final class HostsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final ContainerClickListener itemInteractListener;
    /**
     * Together with listMode, read only when host holders are created, so a later change reaches
     * only holders created afterwards.
     */
    private boolean selectionEnabled;
    private HostsRecyclerFragment.ListMode listMode = HostsRecyclerFragment.ListMode.Common;
    /**
     * The adapter keeps its own list; setHostList copies the elements in, so later changes to the
     * caller's list are not shown.
     */
    private final ArrayList<ContainerItem> hosts = new ArrayList<>();
    /**
     * The setter does not notify the view, so rows already on screen keep the old names until they
     * are bound again.
     */
    private String[] groupNames = new String[0];
    /**
     * Stays null unless assigned, and whatever value it has is passed to every holder kind at
     * creation.
     */
    private View.OnDragListener dragListener = null;

    public HostsAdapter(ContainerClickListener mOnItemInteractListener) {
        this.itemInteractListener = mOnItemInteractListener;
    }

    public final void setHostList(List<? extends ContainerItem> hostList) {
        this.hosts.clear();
        this.hosts.addAll(hostList);
        // Every row is rebound, with no diffing, so a small change costs a full refresh.
        notifyDataSetChanged();
    }

    public final void setGroupNames(String[] strArr) {
        this.groupNames = strArr;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.hosts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The item's own type drives onCreateViewHolder, so it must be -1, 0 or 1.
        return this.hosts.get(position).getType();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Type -1 falls through to the header branch at the end, 0 builds a host row, and 1 builds
        // a group row.
        if (viewType != -1) {
            if (viewType != 0) {
                if (viewType == 1) {
                    Object obj = GroupViewHolder.Companion;
                    ItemBinding groupItemBinding = ItemBinding.inflate(from, parent, false);
                    ContainerClickListener mOnItemInteractListener = this.itemInteractListener;
                    View.OnDragListener onDragListener = this.dragListener;
                    return new GroupViewHolder(groupItemBinding, mOnItemInteractListener, onDragListener);
                }
                // Any type other than -1, 0 or 1 fails here, when the holder is first created.
                throw new IllegalArgumentException("Unsupported view type");
            } else {
                Object obj2 = HostViewHolder.Companion;
                ItemBinding hostBinding = ItemBinding.inflate(from, parent, false);
                ContainerClickListener containerClickListener = this.itemInteractListener;
                HostsRecyclerFragment.ListMode mode = this.listMode;
                boolean selection = this.selectionEnabled;
                View.OnDragListener onDragListener2 = this.dragListener;
                return new HostViewHolder(hostBinding, containerClickListener, mode, selection, onDragListener2);
            }
        }
        TeamMemberItemBinding headerBinding = TeamMemberItemBinding.inflate(from, parent, false);
        View.OnDragListener onDragListener3 = this.dragListener;
        return new TeamOnlineViewHolder(headerBinding, onDragListener3, null, 4, null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A holder is bound only when its class matches the item's class: host with HostItem,
        // group with GroupContainer, header with HeaderListItem. Any other pairing leaves the
        // holder showing whatever it held before.
        ContainerItem item = this.hosts.get(position);
        ContainerItem item2 = item;
        // Host and group holders receive the current group names before binding, so the bind can
        // use them.
        if ((holder instanceof HostViewHolder) && (item2 instanceof HostItem)) {
            ((HostViewHolder) holder).setGroupNames(this.groupNames);
            BaseViewHolder.bind(holder, item2, false, false, 6, null);
        } else if ((holder instanceof GroupViewHolder) && (item2 instanceof GroupContainer)) {
            ((GroupViewHolder) holder).setGroupNames(this.groupNames);
            BaseViewHolder.bind(holder, item2, false, false, 6, null);
        } else if (!(holder instanceof TeamOnlineViewHolder) || !(item2 instanceof HeaderListItem)) {
        } else {
            BaseViewHolder.bind(holder, item2, false, false, 6, null);
        }
    }
}
