package app.listeners;

/** Told the adapter position of a long-pressed list row; returns whether the press was used. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(int position);
}
