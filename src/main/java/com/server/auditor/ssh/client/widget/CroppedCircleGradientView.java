/*
 * A ConstraintLayout with no behaviour of its own. The constructors chain down to the
 * three-argument one, which inflates the cropped_circle_gradient layout and attaches it as this
 * view's children, and no methods change that content afterwards.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

public final class CroppedCircleGradientView extends ConstraintLayout {
    public CroppedCircleGradientView(Context context) {
        this(context, null);
    }

    public CroppedCircleGradientView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CroppedCircleGradientView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cropped_circle_gradient, this);
    }
}
