package tracking;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

/**
 * Keeps a grid list's column count fitted to its width: once attached, each layout of the list
 * sets the span count of its GridLayoutManager to the number of whole columns that fit (at least
 * one). The column width is the host card width unless the caller gives another.
 */
public class ViewTracker {

    private RecyclerView recyclerView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public void attach(Activity activity, RecyclerView recyclerView) {
        attach(activity, recyclerView, activity.getResources().getDimensionPixelSize(R.dimen.host_column_width));
    }

    public void attach(Activity activity, RecyclerView recyclerView, int columnWidth) {
        detach();
        this.recyclerView = recyclerView;
        layoutListener = () -> {
            int width = recyclerView.getMeasuredWidth();
            if (width > 0 && columnWidth > 0 && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int spanCount = Math.max(1, width / columnWidth);
                if (layoutManager.getSpanCount() != spanCount) {
                    layoutManager.setSpanCount(spanCount);
                }
            }
        };
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void detach() {
        if (recyclerView != null && layoutListener != null) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        recyclerView = null;
        layoutListener = null;
    }

    /** Same as detach, under the name the keychain list calls on view teardown. */
    public void release() {
        detach();
    }
}
