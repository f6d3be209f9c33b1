package app.adapters;

/**
 * The checkable-row adapter (app.recycler.BaseRecyclerAdapter) for lists that find a row's
 * position by either name: findPosition or getPositionForId.
 */
public abstract class BaseRecyclerAdapter extends app.recycler.BaseRecyclerAdapter {

    /** The position of the row with this stable id, or null when no row has it. */
    protected Integer getPositionForId(long id) {
        return null;
    }

    @Override
    protected Integer findPosition(long id) {
        return getPositionForId(id);
    }
}
