package qm;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A list adapter whose rows can be checked. Checked rows are kept by stable item id, so a checked
 * row stays checked when the list is reloaded and moves; positions are looked up through
 * getPositionForId.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Set<Long> checkedIds = new LinkedHashSet<>();

    /** The position of the row with this stable id, or null when no row has it. */
    protected abstract Integer getPositionForId(long id);

    public boolean isItemChecked(int position) {
        return checkedIds.contains(getItemId(position));
    }

    public void setItemChecked(int position, boolean checked) {
        if (checked) {
            checkedIds.add(getItemId(position));
        } else {
            checkedIds.remove(getItemId(position));
        }
    }

    public void toggleSelection(int position) {
        setItemChecked(position, !isItemChecked(position));
    }

    /** Positions of the checked rows still in the list, in ascending order. */
    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        for (Long id : checkedIds) {
            Integer position = getPositionForId(id);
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

    public void clearSelection() {
        checkedIds.clear();
    }
}
