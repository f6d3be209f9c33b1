package com.server.auditor.ssh.client.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.server.auditor.ssh.client.R;

import app.common.ThemeColors;

/** Gives the pull-to-refresh indicators of the list screens the theme's colors. */
public final class SwipeRefreshHelper {
    private SwipeRefreshHelper() {
    }

    public static void applyStyle(SwipeRefreshLayout layout) {
        layout.setColorSchemeColors(ThemeColors.getColor(layout.getContext(), R.attr.colorPrimary));
        layout.setProgressBackgroundColorSchemeColor(ThemeColors.getColor(layout.getContext(), R.attr.colorSurface));
    }

    // The same under the names the screens call it by.
    public static void setup(SwipeRefreshLayout layout) {
        applyStyle(layout);
    }

    public static void apply(SwipeRefreshLayout layout) {
        applyStyle(layout);
    }

    public static void configure(SwipeRefreshLayout layout) {
        applyStyle(layout);
    }
}
