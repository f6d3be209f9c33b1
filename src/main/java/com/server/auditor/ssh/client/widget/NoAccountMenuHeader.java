package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/**
 * The navigation drawer's header while nobody is signed in: a "Sign in" prompt (the header's own click opens the
 * sign-in) and the notification bell, as on the free and paid account headers.
 */
public final class NoAccountMenuHeader extends LinearLayout {
    private final NotificationBellView notificationBell;

    public NoAccountMenuHeader(Context context) {
        this(context, null);
    }

    public NoAccountMenuHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView signIn = new TextView(context);
        signIn.setText(R.string.sign_in);
        addView(signIn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        notificationBell = new NotificationBellView(context);
        addView(notificationBell);
    }

    /** Shows the bell with the dot of this type ("medium", "critical"; any other: no dot). */
    public void setNotificationDot(String dotType) {
        notificationBell.setBellType(dotType);
    }

    /** The plain bell, without a dot. */
    public void hideNotificationDot() {
        notificationBell.setBellType(null);
    }

    public void setOnBellClickListener(View.OnClickListener listener) {
        notificationBell.setOnClickListener(listener);
    }

    public void hideNotificationBell() {
        notificationBell.setVisibility(GONE);
    }

    public void showNotificationBell() {
        notificationBell.setVisibility(VISIBLE);
    }
}
