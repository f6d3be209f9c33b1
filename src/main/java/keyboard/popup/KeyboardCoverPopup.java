/*
 * Shows a full-width grid popup at the bottom of the anchor's window and sets its height to how
 * far the bottom system window inset reaches past the stable bottom inset. The constructor builds
 * the grid from the given adapter and sizes it once. showAtBottom sizes it again once it is
 * showing, and addLayoutListener repeats the sizing through refresh on each global layout of the
 * anchor's tree. Insets come from the anchor view when it has them, and from DisplayInsets
 * otherwise.
 */
package keyboard.popup;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.server.auditor.ssh.client.R;

import display.DisplayInsets;

public class KeyboardCoverPopup extends PopupWindow {

    private View anchorView;

    private Context context;

    public KeyboardCoverPopup(View anchorView, Context context, KeyboardCoverAdapter adapter, int imageWidth) {
        super(context);
        this.anchorView = anchorView;
        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout's root must be a GridView, or this cast throws.
        GridView gridView = (GridView) layoutInflater.inflate(R.layout.keyboard_cover_grid, null);
        gridView.setAdapter(adapter);
        gridView.setColumnWidth(imageWidth);

        setContentView(gridView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The popup is not showing yet, so setSize only records the size here.
        adjustForInsets();
    }

    static void refresh(KeyboardCoverPopup instance) {
        instance.adjustForInsets();
    }

    private int getDisplayHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    // Sizes the popup to the area between the bottom window inset and the stable bottom inset.
    private void adjustForInsets() {
        Rect visibleInsets = DisplayInsets.getVisibleInsets(context);
        int height = visibleInsets != null ? visibleInsets.height() : getDisplayHeight();
        Rect stableInsets = DisplayInsets.getStableInsets(context);
        // With no usable stable insets the method returns before setSize, so the popup keeps its
        // previous size.
        if (stableInsets == null || stableInsets.height() == 0) {
            return;
        }
        int bottomInset;
        int bottomStableInset;
        WindowInsets insets = anchorView.getRootWindowInsets();
        // With root insets, a system bottom of 900 and a stable bottom of 126 give a height of
        // 774, and equal insets give 0.
        if (insets != null) {
            bottomStableInset = insets.getStableInsetBottom();
            bottomInset = insets.getSystemWindowInsetBottom();
        } else {
            bottomStableInset = stableInsets.bottom;
            // Without root insets, the visible-inset height is used as the bottom inset, or the
            // display height when visible insets are null.
            bottomInset = height;
        }
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, bottomInset - bottomStableInset);
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
        // A showing popup takes the new size only through update.
        if (isShowing()) {
            update(width, height);
        }
    }

    public void addLayoutListener() {
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                KeyboardCoverPopup.refresh(KeyboardCoverPopup.this);
            }
        });
    }

    public void showAtBottom() {
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        // This runs after showAtLocation so that setSize reaches the live window through update.
        adjustForInsets();
    }
}
