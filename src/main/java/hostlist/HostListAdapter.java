/*
 * Shows a flat list of container items as plain text rows with one view type for all of them, and
 * passes each tap to the ContainerClickListener with the row's current position.
 */
package hostlist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.server.auditor.ssh.client.R;

import app.hosts.menu.ButtonItem;
import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.ContainerItem;
import app.hosts.menu.GroupContainer;
import app.hosts.menu.HeaderListItem;
import app.hosts.menu.HostItem;

/**
 * Rows of an SFTP pane's host search: section titles, the device-folder button, the S3 row, groups
 * and hosts by name; a tap goes to the click listener.
 */
public class HostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ContainerItem> items = new ArrayList<>();
    private final ContainerClickListener clickListener;

    public HostListAdapter(List<ContainerItem> items, ContainerClickListener clickListener) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter.
        this.items.addAll(items);
        this.clickListener = clickListener;
    }

    public void setItems(List<ContainerItem> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The padding
        // values are in pixels.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContainerItem item = items.get(position);
        // An item that is none of the four checked types keeps this title, which is how the S3 row
        // gets its label.
        String title = "Amazon S3";
        if (item instanceof HostItem) {
            title = ((HostItem) item).getHost().getAlias();
        } else if (item instanceof GroupContainer) {
            title = ((GroupContainer) item).getGroup().getTitle();
        } else if (item instanceof HeaderListItem) {
            title = ((HeaderListItem) item).getTitle();
        } else if (item instanceof ButtonItem) {
            title = holder.itemView.getContext().getString(R.string.local_directory_selection_title);
        }
        ((TextView) holder.itemView).setText(title);
        // The position is read when the tap happens, not when the row was bound, so it stays right
        // after items move. The second argument is a callback that does nothing.
        holder.itemView.setOnClickListener(v -> clickListener.onContainerClick(holder.getBindingAdapterPosition(), (fromCheckBox, id) -> { }));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
