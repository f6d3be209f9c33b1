/*
 * Base for the team list holders: each subclass implements bind(item, checked,
 * shouldAnimateTransition) and casts item to its own type. The static helpers let a caller leave
 * checked or shouldAnimateTransition out by bit flags, filling them with false before the one bind
 * call.
 */
package app.team.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tt.t_2;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        t_2.f(itemView, "itemView");
    }

    /**
     * item arrives as Object, so an item of the wrong type fails at the subclass cast.
     */
    public abstract void bind(Object item, boolean checked, boolean shouldAnimateTransition);

    /** The short name of bindDefaults. */
    public static void bind(BaseViewHolder holder, Object item, boolean checked, boolean shouldAnimateTransition, int flags, Object defaultsMarker) {
        bindDefaults(holder, item, checked, shouldAnimateTransition, flags, defaultsMarker);
    }

    // Calls bind with false for each argument whose bit is set in flags (2: checked, 4: shouldAnimateTransition).
    public static void bindDefaults(BaseViewHolder holder, Object item, boolean checked, boolean shouldAnimateTransition, int flags, Object defaultsMarker) {
        // A non-null marker always aborts with UnsupportedOperationException before bind runs.
        // Example: flags 6 with checked and shouldAnimateTransition both true gives bind(item,
        // false, false); flags 2 gives bind(item, false, true); bit 1 is not read.
        if (defaultsMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateViewHolder");
        }
        holder.bind(item, (flags & 2) != 0 ? false : checked, (flags & 4) != 0 ? false : shouldAnimateTransition);
    }
}
