/*
 * Binds ConnectionItem rows, each holding an ActiveConnection, to view holders inflated from
 * terminals_recycler_item. It keeps the list it is given rather than a copy, so the owning
 * fragment changes the rows by editing that list. Row ids are connection ids, which lets
 * findPositionForId find a row again by id. The selectable, clickable and compact flags are handed
 * to each holder when it is created, and ItemActionListener routes container events to the list
 * screen's own methods.
 */
package com.server.auditor.ssh.client.fragments.terminals;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.BaseConnection;

import java.util.List;

import views.ViewHolderPool;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.ItemCheckListener;
import app.team.ui.BaseViewHolder;
import app.terminal.TerminalColorSchemes;
import adapters.BaseRecyclerAdapter;

class TerminalsAdapter extends BaseRecyclerAdapter {
    private List<ConnectionItem> items;
    private boolean selectable;
    private ItemListener listener;
    /**
     * Default delay for checked-state callbacks; callers read it back with getDelayMillis.
     */
    private long delayMillis = 300;
    /**
     * Static, so every adapter shares the scheme name read by the most recently constructed
     * adapter; the default scheme's name is used when the setting is absent.
     */
    static String colorScheme;
    private ViewHolderPool holderPool;
    private boolean clickable = true;
    private boolean compact = false;

    static class ConnectionItem {
        /**
         * Its id is also the row's stable id, and in ExecuteSnippetFragment it is the session id.
         */
        ActiveConnection connection;

        ConnectionItem(ActiveConnection connection) {
            this.connection = connection;
        }
    }

    interface ItemListener extends ContainerClickListener {
        void onItemCloseRequested(int position);
    }

    /** The list screen's side: clicks, long presses and close requests by position. */
    interface ItemActionListener extends ItemListener {
        void onItemClicked(int position, ItemCheckListener listener);

        boolean onItemLongPress(int position, Point point, ItemCheckListener listener);

        boolean onItemLongPressSimple(int position, ItemCheckListener listener);

        void onDisconnectItem(int position);

        @Override
        default void onContainerClick(int position, ItemCheckListener listener) {
            onItemClicked(position, listener);
        }

        @Override
        default boolean onContainerLongClick(int position, ItemCheckListener listener) {
            return onItemLongPressSimple(position, listener);
        }

        /** Plain touches are not consumed, so clicks and long clicks still arrive. */
        @Override
        default boolean onContainerTouch(int position, Point location, ItemCheckListener listener) {
            return false;
        }

        @Override
        default void onItemCloseRequested(int position) {
            onDisconnectItem(position);
        }
    }

    /** Grid mode shows each card with its live terminal preview. */
    void setGridMode(boolean gridMode) {
        // Only sets selectable; because flags are read in onCreateViewHolder, a change affects
        // only holders created afterwards.
        setSelectable(gridMode);
    }

    TerminalsAdapter(List<ConnectionItem> items, ItemListener listener) {
        this.items = items;
        this.listener = listener;
        colorScheme = TermiusStorage.getInstance().getSettings()
                .getString("color_scheme_settings",
                        TerminalColorSchemes.companion.getDefaultScheme().getName());
        setHasStableIds(true);
    }

    @Override
    protected Integer findPositionForId(long itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (getItemId(i) == itemId) {
                return i;
            }
        }
        return null;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        holder.bind(
                items.get(position),
                isSelected(position),
                false
        );
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (holderPool == null) {
            holderPool = new ViewHolderPool();
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.terminals_recycler_item, parent, false);
        return new TerminalItemViewHolder(view, listener, selectable, clickable, compact);
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public long getItemId(int position) {
        // An empty slot, or an item without a connection, falls back to the base id. A position
        // outside the list returns NO_ID instead of throwing.
        try {
            ConnectionItem connection = items.get(position);
            if (connection == null || connection.connection == null) {
                return super.getItemId(position);
            } else {
                return connection.connection.getId();
            }
        } catch (IndexOutOfBoundsException e) {
            return RecyclerView.NO_ID;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the selectable flag, so after a mode change RecyclerView does not
        // reuse holders built for the other mode.
        return selectable ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }
}
