/*
 * Wraps compose_container: a ConstraintLayout root holding a ComposeView, the view that hosts
 * Jetpack Compose content inside a classic view tree; callers set its content through the public
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.ui.platform.ComposeView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/compose_container.xml, written by hand: the views that the code reads, by id.
 */
public class ComposeContainerBinding {
    private final ConstraintLayout rootView;
    public final ComposeView composeView;

    protected ComposeContainerBinding(View rootView) {
        // The cast throws ClassCastException if the root element is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) rootView;
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ComposeContainerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no container params until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static ComposeContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; addView below attaches once and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.compose_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComposeContainerBinding bind(View rootView) {
        return new ComposeContainerBinding(rootView);
    }
}
