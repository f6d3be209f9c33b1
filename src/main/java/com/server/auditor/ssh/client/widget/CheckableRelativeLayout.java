/*
 * A RelativeLayout that keeps a checked flag and exposes it as the Android state_checked drawable
 * state, so state selectors used by this layout can react to checking. Every way of checking goes
 * through setChecked(boolean, boolean). It stores the flag and asks the view to rebuild its
 * drawable state, and onCreateDrawableState then merges the checked state in.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * This is a simple implementation of a RelativeLayout that satisfies the
 * Checkable interface. This is useful in lists where more imaginative
 * graphical indicators of 'checked' status are desired.
 *
 */

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    /**
     * Starts unchecked. It is read by onCreateDrawableState through isChecked.
     */
    private boolean checked = false;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to append state_checked
        // without overflowing the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    /**
     * A single-entry state set, merged in only while the layout is checked.
     */
    private static final int[] checkedStateSet = {
            android.R.attr.state_checked
    };

    @Override
    public void setChecked(boolean isChecked) {
        setChecked(isChecked, false);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setChecked(boolean isChecked, boolean isAnimation) {
        // Refreshes only on a real change, so setting the same value twice does no drawable work.
        if (checked != isChecked) {
            checked = isChecked;
            refreshDrawableState();
        }
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
    }

    public interface OnCheckedListener {
    }
}
