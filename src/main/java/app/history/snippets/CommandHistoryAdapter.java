/*
 * Shows past terminal commands as RecyclerView rows of their script text and tracks which row
 * positions are picked. setItems replaces the rows and drops the picks. Clicks and long clicks
 * pass the row's current position to the listeners, which drive selection through setSelected and
 * the mode methods. A pick mark shows only while selection mode is on.
 */
package app.history.snippets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.listeners.OnItemClickListener;
import app.listeners.OnItemLongClickListener;

/**
 * Rows of past terminal commands. In selection mode each row shows whether it is picked; the
 * picked positions are kept in ascending order.
 */
public class CommandHistoryAdapter extends RecyclerView.Adapter<CommandHistoryAdapter.CommandViewHolder> {

    private final OnItemClickListener clickListener;
    private final OnItemLongClickListener longClickListener;
    private final List<SnippetItem> items = new ArrayList<>();
    /**
     * Holds positions rather than items, so they stay valid only until setItems replaces the list,
     * which clears them.
     */
    private final TreeSet<Integer> selected = new TreeSet<>();
    private boolean selectionMode;

    public CommandHistoryAdapter(OnItemClickListener clickListener, OnItemLongClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    public void setItems(List commands) {
        items.clear();
        for (Object command : commands) {
            // A non-snippet entry is wrapped with its text and its index as id: the third string
            // becomes an item with id 2, since items.size() is read before the add.
            items.add(command instanceof SnippetItem ? (SnippetItem) command
                    : new SnippetItem(String.valueOf(command), items.size()));
        }
        selected.clear();
    }

    public SnippetItem getItem(int position) {
        return items.get(position);
    }

    /** Toggles the row: a picked row is unpicked. */
    public void setSelected(int position) {
        // TreeSet.remove reports whether the position was present, so a single lookup decides
        // between unpicking and picking.
        if (!selected.remove(position)) {
            selected.add(position);
        }
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * Returns a copy in ascending order, so callers can change it without touching the picks.
     */
    public List<Integer> getSelectedItems() {
        return new ArrayList<>(selected);
    }

    public void clearSelection() {
        selected.clear();
    }

    public void enableSelectionMode() {
        selectionMode = true;
    }

    public void disableSelectionMode() {
        selectionMode = false;
        // Leaving the mode drops the picks, so entering it again starts with none picked.
        selected.clear();
    }

    @NonNull
    @Override
    public CommandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new CommandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommandViewHolder holder, int position) {
        holder.title.setText(items.get(position).getScript());
        // The mark needs both the mode and the pick, so positions picked while the mode is off
        // stay hidden.
        holder.checker.setVisibility(selectionMode && selected.contains(position) ? View.VISIBLE : View.GONE);
        // The position is read at click time rather than captured at bind, so it stays correct
        // after rows shift without a rebind.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> longClickListener.onItemLongClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CommandViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View checker;

        CommandViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.header_text);
            checker = itemView.findViewById(R.id.checkerImage);
        }
    }
}
