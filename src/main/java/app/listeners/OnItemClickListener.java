package app.listeners;

/** Told the adapter position of a tapped list row. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
