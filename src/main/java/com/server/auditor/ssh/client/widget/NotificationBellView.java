/*
 * A notification bell whose icon reflects a severity string. The constructor inflates the binding
 * once. setBellType then picks a drawable and makes the whole view visible.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import databinding.NotificationBellViewBinding;

public final class NotificationBellView extends ConstraintLayout {
    private NotificationBellViewBinding binding;

    public NotificationBellView(Context context) {
        this(context, null);
    }

    public NotificationBellView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NotificationBellView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding = NotificationBellViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Throws IllegalStateException if the binding set in the constructor is null.
     */
    private NotificationBellViewBinding getBinding() {
        NotificationBellViewBinding notificationBellViewBinding = this.binding;
        if (notificationBellViewBinding != null) {
            return notificationBellViewBinding;
        }
        throw new IllegalStateException();
    }

    /**
     * "medium" and "critical" select the dotted icons. Any other value falls back to the plain
     * bell, and so does null, because equals on a literal returns false for it. Every branch sets
     * visibility to 0 (VISIBLE), so a call made after the view was hidden shows it again.
     */
    public final void setBellType(String bellType) {
        if ("medium".equals(bellType)) {
            getBinding().bellIcon.setImageResource(R.drawable.ic_notification_bell_medium_dot);
            setVisibility(0);
        } else if ("critical".equals(bellType)) {
            getBinding().bellIcon.setImageResource(R.drawable.ic_notification_bell_critical_dot);
            setVisibility(0);
        } else {
            getBinding().bellIcon.setImageResource(R.drawable.ic_notification_bell);
            setVisibility(0);
        }
    }
}
