/*
 * Binds the email entry step: a LinearLayout root with a logout button, a ScrollView wrapping the
 * content layout, the email input and its error text, a scroll target view and a continue button.
 * All seven fields are set once in the constructor by lookups within the given root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/master_password_enter_email.xml, written by hand: the views that the code reads, by id.
 */
public class MasterPasswordEnterEmailBinding {
    private final LinearLayout rootView;
    public final MaterialButton actionBarLogoutButton;
    /**
     * The scroll container and the content layout are each looked up from the root, not through
     * one another, so each is found wherever it sits in the tree.
     */
    public final ScrollView contentScrollContainer;
    public final LinearLayout contentLayout;
    public final TextInputEditText emailEditText;
    public final TextView emailError;
    /**
     * Declared as View, so any view class under this id is accepted.
     */
    public final View scrollTargetView;
    public final MaterialButton continueButton;

    protected MasterPasswordEnterEmailBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.actionBarLogoutButton = rootView.findViewById(R.id.action_bar_logout_button);
        this.contentScrollContainer = rootView.findViewById(R.id.content_scroll_container);
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.emailEditText = rootView.findViewById(R.id.email_edit_text);
        this.emailError = rootView.findViewById(R.id.email_error);
        this.scrollTargetView = rootView.findViewById(R.id.scroll_target_view);
        this.continueButton = rootView.findViewById(R.id.continue_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MasterPasswordEnterEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MasterPasswordEnterEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated root must be a LinearLayout; bind casts to that type, so a layout with a
        // different top view makes both inflate overloads throw ClassCastException.
        View root = inflater.inflate(R.layout.master_password_enter_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MasterPasswordEnterEmailBinding bind(View rootView) {
        return new MasterPasswordEnterEmailBinding(rootView);
    }
}
