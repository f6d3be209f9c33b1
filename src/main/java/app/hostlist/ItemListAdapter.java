/*
 * Feeds a RecyclerView from a list of menu container items, giving each entry a view type, a
 * stable ID and a bound header-text row. The list is kept by reference, so every count, type, ID
 * and bind call reads the caller's current contents. Views are created only for view type 8, and
 * onBindViewHolder passes each holder to bindItem.
 */
package app.hostlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.hosts.menu.ButtonItem;
import app.hosts.menu.BindingItem;
import app.hosts.menu.ActionItem;
import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.EmptyItem;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HeaderContainer;
import app.hosts.menu.HeaderListItem;
import app.hosts.menu.HostBucketContainer;
import app.hosts.menu.HostItem;

import app.team.ui.BaseViewHolder;
import app.team.ui.HeaderTextHolder;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.Host;

import databinding.HeaderTextBinding;

import dt.NoWhenBranchException;

import java.util.List;
import java.util.Objects;

public final class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * This is the only view type onCreateViewHolder accepts; an item whose getType returns any
     * other value makes view creation throw.
     */
    public static final int VIEW_TYPE_ITEM = 8;
    public static final Companion companion = new Companion();
    private final List items;
    private final ContainerClickListener interactListener;

    public static final class Companion {

        private Companion() {
        }
    }

    public ItemListAdapter(List<ContainerItem> containerList, ContainerClickListener itemInteractListener) {
        this.items = containerList;
        this.interactListener = itemInteractListener;

        // With stable IDs, RecyclerView matches rows across data changes by getItemId instead of
        // by position, so getItemId must return the same value for the same entry each time.
        setHasStableIds(true);
    }

    private long groupStableId(GroupDBModel group) {
        // The prefix keeps a group and a host with the same number apart: group 5 hashes "group5"
        // and host 5 hashes "host5". The int hash is widened to long, so different strings can
        // still collide.
        return ("group" + group.getIdInDatabase()).hashCode();
    }

    private long hostStableId(Host host) {
        return ("host" + host.getId()).hashCode();
    }

    public void bindItem(BaseViewHolder holder, int position) {
        ContainerItem item = (ContainerItem) items.get(position);
        // Only a header-text holder paired with a host bucket is bound, with both flags false; any
        // other pairing leaves the holder untouched.
        if (holder instanceof HeaderTextHolder && item instanceof HostBucketContainer) {
            holder.bind(item, false, false);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_ITEM) {
            HeaderTextBinding binding = HeaderTextBinding.inflate(inflater, parent, false);
            return new HeaderTextHolder(binding, interactListener);

        } else {
            throw new IllegalArgumentException("Unsupported view type");
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        try {
            ContainerItem item = (ContainerItem) items.get(position);
            // Headers are told apart by title, so two headers with the same title share an ID.
            // Hosts and groups get the prefixed hashes, and every item of each remaining kind
            // shares that kind's fixed constant.
            if (item instanceof HeaderListItem) {
                return ((HeaderListItem) item).getTitle().hashCode();
            } else if (item instanceof HostItem) {
                return hostStableId(((HostItem) item).getHost());
            } else if (item instanceof GroupContainer) {
                return groupStableId(((GroupContainer) item).getGroup());
            } else if (item instanceof BindingItem) {
                return -588233312;
            } else if (item instanceof ButtonItem) {
                return -2100243368;
            } else if (item instanceof HeaderContainer) {
                return -1835128414;
            } else if (item instanceof HostBucketContainer) {
                return -387919065;
            } else if (item instanceof ActionItem) {
                return -1147980343;
            } else if (Objects.equals(item, EmptyItem.INSTANCE)) {
                // EmptyItem is matched by equality with its single instance, and an item of an
                // unlisted kind throws NoWhenBranchException.
                return -1;
            } else {
                throw new NoWhenBranchException();
            }
        } catch (IndexOutOfBoundsException e) {
            // A position past the end yields -1 instead of an exception, which is the same ID
            // EmptyItem gets.
            return -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ((ContainerItem) items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) baseHolder;

        bindItem(baseViewHolder, position);
    }
}
