/*
 * Base for the selector list's view holders: each subclass receives its list item as a plain
 * Object and casts it itself.
 */
package app.vault.selector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tt.Intrinsics;

public abstract class ItemViewHolder
extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.f(itemView, "itemView");
    }

    public abstract void bindItem(Object item);
}
