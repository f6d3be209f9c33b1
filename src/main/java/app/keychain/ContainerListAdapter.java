/*
 * Backs a RecyclerView list that mixes host rows with a select-host action row, both taken from
 * one ContainerItem list the caller owns. Each item's getType picks the holder: 0 builds a
 * HostViewHolder wired to the click listener, and 10 builds an ActionHolder wired to
 * onSelectHostClicked. Stable ids come from content, either the host id or a fixed action key, so
 * rows keep their identity when the list is reordered. findPosition maps such an id back to a
 * position.
 */
package app.keychain;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.models.Host;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.adapters.BaseRecyclerAdapter;

import app.databinding.ActionItemBinding;
import app.databinding.HostItemBinding;

import app.hosts.menu.ActionItem;
import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.HostItem;

import app.team.ui.ActionHolder;
import app.team.ui.BaseViewHolder;
import app.team.ui.HostViewHolder;

public final class ContainerListAdapter extends BaseRecyclerAdapter {
    private static final int HOST_VIEW_TYPE = 0;
    public static final Companion companion = new Companion(null);
    public static final int STABLE = 8;
    private static final int SELECT_HOST_VIEW_TYPE = 10;
    private static final String HOST_KEY_PREFIX = "host";
    private static final String SELECT_HOST_KEY = "selecthost";
    /**
     * Shared with the caller, who also reaches it through getContainerList; the count, ids and
     * binding all read it live.
     */
    private final ArrayList<ContainerItem> containerList;
    private final ContainerClickListener listener;
    private final st.a_2 onSelectHostClicked;
    /**
     * Starts as an empty array and is handed to each host holder right before it binds.
     */
    private String[] selectedHostIds;

    public ContainerListAdapter(ArrayList<ContainerItem> containerList, ContainerClickListener containerClickListener, st.a_2 onSelectHostClicked) {
        this.containerList = containerList;
        this.listener = containerClickListener;
        this.onSelectHostClicked = onSelectHostClicked;
        this.selectedHostIds = new String[0];
        setHasStableIds(true);
    }

    private final long hostStableId(Host host) {
        // The key is "host" plus the host id, hashed to an int and widened to long; host id 5
        // gives the key "host5". Only the 32-bit hash is used, so the id stays within int range.
        return (HOST_KEY_PREFIX + host.getId()).hashCode();
    }

    private final long selectHostStableId() {
        // Every action item shares this one id.
        return SELECT_HOST_KEY.hashCode();
    }

    /**
     * Linear scan that asks getItemId for each position and returns the first match, or null when
     * no row has that id; with several action rows the first one wins.
     */
    @Override // app.adapters.BaseRecyclerAdapter
    protected Integer findPosition(long id) {
        int size = this.containerList.size();
        for (int position = 0; position < size; position++) {
            if (getItemId(position) == id) {
                return Integer.valueOf(position);
            }
        }
        return null;
    }

    public final ArrayList<ContainerItem> getContainerList() {
        return this.containerList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.containerList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        // -1 marks an item that is neither a host nor an action; an out-of-range position also
        // yields -1 instead of throwing.
        try {
            ContainerItem containerItem = this.containerList.get(position);
            if (containerItem instanceof HostItem) {
                return hostStableId(((HostItem) containerItem).getHost());
            }
            if (containerItem instanceof ActionItem) {
                return selectHostStableId();
            }
            return -1L;
        } catch (IndexOutOfBoundsException ignored) {
            return -1L;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Must return a type onCreateViewHolder accepts, or creating the holder throws.
        return this.containerList.get(position).getType();
    }

    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        ContainerItem containerItem = this.containerList.get(position);
        // Host holders get the current selection before bindDefaults, so they bind with it.
        if ((baseViewHolder instanceof HostViewHolder) && (containerItem instanceof HostItem)) {
            ((HostViewHolder) baseViewHolder).setSelectedHostIds(this.selectedHostIds);
            BaseViewHolder.bindDefaults(baseViewHolder, containerItem, isItemSelected(position), false, 4, null);
            return;
        }
        if (baseViewHolder instanceof ActionHolder) {
            boolean isActionItem = containerItem instanceof ActionItem;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == HOST_VIEW_TYPE) {
            HostItemBinding hostItemBinding = HostItemBinding.inflate(layoutInflater, viewGroup, false);
            return new HostViewHolder(hostItemBinding, this.listener, null, 4, null);
        }
        if (viewType != SELECT_HOST_VIEW_TYPE) {
            throw new IllegalArgumentException("Unsupported view type");
        }
        ActionItemBinding actionItemBinding = ActionItemBinding.inflate(layoutInflater, viewGroup, false);
        return new ActionHolder(actionItemBinding, this.onSelectHostClicked);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder created above extends BaseViewHolder, so the cast holds.
        bindHolder((BaseViewHolder) viewHolder, position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
