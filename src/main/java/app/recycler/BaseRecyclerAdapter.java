package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * A list adapter with checkable rows (the lists' selection mode). Checked rows are kept by stable
 * item id, so they stay checked across reloads; positions come from findPosition. While any row is
 * checked the list is in edit mode.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The delay, in ms, of a row's checked-state animation. */
    private static final long CHECK_ANIMATION_MS = 300L;

    private final Set<Long> checkedIds = new LinkedHashSet<>();
    private final Set<Long> toggledIds = new LinkedHashSet<>();
    private Function0<Boolean> tabletLayoutProvider;
    private long itemAnimationDuration = CHECK_ANIMATION_MS;
    private Long editingId;

    /** The position of the row with this stable id, or null when no row has it. */
    protected abstract Integer findPosition(long id);

    public Integer getPositionById(long id) {
        return findPosition(id);
    }

    /** Checks or unchecks a row; returns false when the position is outside the list. */
    public boolean toggleSelection(int position) {
        if (position < 0 || position >= getItemCount()) {
            return false;
        }
        long id = getItemId(position);
        if (!checkedIds.remove(id)) {
            checkedIds.add(id);
        }
        toggledIds.add(id);
        return true;
    }

    /** Whether the row is checked (the holders' bind argument). */
    public boolean isItemSelected(int position) {
        return isSelected(position);
    }

    /** Whether the row was checked or unchecked since it was last bound (so its change animates). */
    public boolean isItemUpdated(int position) {
        return position >= 0 && position < getItemCount() && toggledIds.remove(getItemId(position));
    }

    public boolean isSelected(int position) {
        return position >= 0 && position < getItemCount() && checkedIds.contains(getItemId(position));
    }

    /** Positions of the checked rows still in the list, in ascending order. */
    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        for (Long id : checkedIds) {
            Integer position = findPosition(id);
            if (position != null) {
                positions.add(position);
            }
        }
        positions.sort(null);
        return positions;
    }

    public int getSelectedCount() {
        return getSelectedPositions().size();
    }

    public void clearSelections() {
        checkedIds.clear();
    }

    public void deselectAll() {
        clearSelections();
    }

    public boolean isEditMode() {
        return getSelectedCount() > 0;
    }

    /** How long a row's checked-state change animates, in ms. */
    public long shouldAnimate() {
        return itemAnimationDuration;
    }

    public void setItemAnimationDuration(long durationMillis) {
        itemAnimationDuration = durationMillis;
    }

    /** Redraws one row (RecyclerView's notifyItemChanged). */
    public final void p(int position) {
        notifyItemChanged(position);
    }

    public boolean isFirstItem(int position) {
        return position == 0;
    }

    public boolean isLastItem(int position) {
        return position == getItemCount() - 1;
    }

    /** Tells whether the tablet layout is on; read on each bind. */
    public void setTabletLayoutProvider(Function0<Boolean> provider) {
        tabletLayoutProvider = provider;
    }

    public void setTabletLayoutSupplier(Function0<Boolean> provider) {
        setTabletLayoutProvider(provider);
    }

    public boolean isTabletLayout() {
        return tabletLayoutProvider != null && Boolean.TRUE.equals(tabletLayoutProvider.invoke());
    }

    /** The id of the item open in the detail pane (null when none), which its row shows as being edited. */
    public void setEditingState(Long editingId) {
        this.editingId = editingId;
    }

    public Long getEditingId() {
        return editingId;
    }

    /** Redraws every row, after the list or the editing state changed. */
    public void notifyItemsChanged() {
        notifyDataSetChanged();
    }
}
