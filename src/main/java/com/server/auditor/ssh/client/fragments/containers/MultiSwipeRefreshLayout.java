package com.server.auditor.ssh.client.fragments.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container whose gesture starts only when every one of its swipeable children
 * (set by id) is scrolled to the top, so lists nested deeper in the layout still scroll first.
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {
    private View[] swipeableChildren = new View[0];

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeableChildren(int... ids) {
        swipeableChildren = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            swipeableChildren[i] = findViewById(ids[i]);
        }
    }

    /** Whether the refresh indicator is showing. */
    public boolean isRefreshActive() {
        return isRefreshing();
    }

    @Override
    public boolean canChildScrollUp() {
        for (View child : swipeableChildren) {
            if (child != null && child.isShown() && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return swipeableChildren.length == 0 && super.canChildScrollUp();
    }
}
