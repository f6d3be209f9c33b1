/*
 * Binds an SFTP listing to RecyclerView rows: onCreateViewHolder makes a padded TextView,
 * onBindViewHolder fills it from the entries list and sends taps to the listener, and the
 * selection is a list of positions read by isSelected and the count and position getters. The
 * entries list is the caller's own, not a copy, so whoever changes it must notify the adapter.
 */
package filelist;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;

import java.util.ArrayList;
import java.util.List;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.ItemCheckListener;

/**
 * Rows of an SFTP pane's listing, over the pane's own entry list (the pane fills it), with the
 * picked positions of selection mode. A tap or long press goes to the pane's ContainerClickListener.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.EntryHolder> {

    private final Activity activity;
    private final List<FileSystemEntry> entries;
    private final ContainerClickListener clickListener;
    /**
     * Adapter positions, each held at most once because toggleSelection removes a position before
     * it would add it.
     */
    private final List<Integer> selected = new ArrayList<>();
    private boolean animateOnBind;
    private long checkAnimationDuration;

    public FileListAdapter(Activity activity, List<FileSystemEntry> entries, ContainerClickListener clickListener) {
        this.activity = activity;
        this.entries = entries;
        this.clickListener = clickListener;
    }

    static final class EntryHolder extends RecyclerView.ViewHolder {
        final TextView name;

        EntryHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    @NonNull
    @Override
    public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(activity);
        // Padding is in pixels, as setPadding takes it.
        row.setPadding(32, 24, 32, 24);
        return new EntryHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
        FileSystemEntry entry = entries.get(position);
        holder.name.setText(entry.getName());
        holder.name.setTypeface(null, entry.isDirectory() ? Typeface.BOLD : Typeface.NORMAL);
        // The view's selected state is how a picked row shows its selection.
        holder.name.setSelected(isSelected(position));
        ItemCheckListener checkListener = (fromCheckBox, containerId) -> { };
        // The position is read at tap time, so a row moved since binding reports where it is now,
        // and a row being removed reports RecyclerView.NO_POSITION (-1).
        holder.name.setOnClickListener(v -> clickListener.onContainerClick(holder.getBindingAdapterPosition(), checkListener));
        holder.name.setOnLongClickListener(v -> clickListener.onContainerLongClick(holder.getBindingAdapterPosition(), checkListener));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public FileSystemEntry getItem(int position) {
        return entries.get(position);
    }

    /** Picks the entry at position or unpicks it; false when there is no such entry. */
    public boolean toggleSelection(int position) {
        if (position < 0 || position >= entries.size()) {
            return false;
        }
        // Integer.valueOf makes this remove by value, not by index: with selected [5, 3], toggling
        // 5 leaves [3], and toggling 7 then gives [3, 7].
        if (!selected.remove(Integer.valueOf(position))) {
            selected.add(position);
        }
        // Rebinding the row refreshes its selected look.
        notifyItemChanged(position);
        return true;
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public List<Integer> getSelectedPositions() {
        // A copy, so callers cannot change the selection through it.
        return new ArrayList<>(selected);
    }

    public void clearSelection() {
        // No notify call here: rows already on screen keep their picked look until next bound.
        selected.clear();
    }

    public void resetItemAnimations() {
        animateOnBind = false;
    }

    public void setAnimateOnBind(boolean animateOnBind) {
        this.animateOnBind = animateOnBind;
    }

    public void setCheckAnimationDuration(long duration) {
        checkAnimationDuration = duration;
    }

    public void release() {
        selected.clear();
    }
}
