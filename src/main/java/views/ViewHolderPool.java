package views;

import androidx.recyclerview.widget.RecyclerView;

/** A pool of recycled list rows that a list keeps for reuse. */
public class ViewHolderPool extends RecyclerView.RecycledViewPool {
}
