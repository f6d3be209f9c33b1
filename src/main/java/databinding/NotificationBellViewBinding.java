/*
 * Wraps the notification bell layout: a FrameLayout root holding a single bell ImageView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/notification_bell_view.xml, written by hand: the views that the code reads, by id.
 */
public class NotificationBellViewBinding {
    private final FrameLayout rootView;
    public final ImageView bellIcon;

    protected NotificationBellViewBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        // findViewById gives null if the layout has no bell_icon id. The generic result is cast at
        // assignment, where a view that is not an ImageView throws ClassCastException.
        this.bellIcon = rootView.findViewById(R.id.bell_icon);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static NotificationBellViewBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the bell is created on its own, and its root
        // layout attributes are not applied until a parent supplies params.
        return inflate(inflater, null, false);
    }

    public static NotificationBellViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_bell_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationBellViewBinding bind(View rootView) {
        return new NotificationBellViewBinding(rootView);
    }
}
