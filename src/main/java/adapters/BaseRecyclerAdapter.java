package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * A list adapter with checkable rows (selection mode) and one highlighted row (the item open in the
 * side pane on tablets). Checked rows are kept by position; the highlighted row by stable id.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Set<Integer> selected = new LinkedHashSet<>();
    private Long highlightedItemId;
    private Function0<Boolean> tabletLayoutProvider;
    private long animationDuration = 300;

    /** The position of the row with this stable id, or null when no row has it. */
    protected Integer findPositionById(long id) {
        return findPositionForId(id);
    }

    protected Integer findPositionForId(long id) {
        return getPositionForId(id);
    }

    protected Integer getPositionForId(long id) {
        return null;
    }

    /** Checks or unchecks the row; false when selection is off. */
    public boolean toggleSelection(int position) {
        if (isSelectionDisabled()) {
            return false;
        }
        if (!selected.remove(position)) {
            selected.add(position);
        }
        notifyItemChanged(position);
        return true;
    }

    /** Checks or unchecks the row (the snippet targets list's name for toggleSelection). */
    public boolean select(int position) {
        return toggleSelection(position);
    }

    /** The checked rows' positions (the snippet targets list's name for getSelectedPositions). */
    public List<Integer> getSelectedIds() {
        return getSelectedPositions();
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>(selected);
        Collections.sort(positions);
        return positions;
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public int getSelectedItemCount() {
        return getSelectedCount();
    }

    public void resetSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    public void clearSelection() {
        resetSelection();
    }

    /** Selection is off while the side pane shows an item on a tablet. */
    public boolean isSelectionDisabled() {
        return false;
    }

    public boolean isHighlighted(int position) {
        return highlightedItemId != null && tabletLayoutProvider != null && Boolean.TRUE.equals(tabletLayoutProvider.invoke())
                && highlightedItemId.equals(getItemId(position));
    }

    public void setHighlightedItemId(Long id) {
        Integer old = highlightedItemId == null ? null : findPositionById(highlightedItemId);
        highlightedItemId = id;
        if (old != null) {
            notifyItemChanged(old);
        }
        Integer now = id == null ? null : findPositionById(id);
        if (now != null) {
            notifyItemChanged(now);
        }
    }

    public void setTabletLayoutProvider(Function0<Boolean> provider) {
        tabletLayoutProvider = provider;
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    /** How long a checked-state change is animated, in ms (0: not animated); ItemCheckListener takes it. */
    public long shouldAnimateSelection() {
        return animationDuration;
    }
}
