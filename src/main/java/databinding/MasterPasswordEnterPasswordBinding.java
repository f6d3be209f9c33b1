/*
 * Binds the password entry step: a LinearLayout root with a nested submit toolbar binding, a
 * scrolling content container, username info and error texts, a password input with its layout, a
 * throttled-login message with its container, and a footer with continue and cancel buttons. The
 * toolbar is a SubmitToolbarBinding built from the subtree with id toolbar_layout, and every other
 * field is a direct view lookup. Both inflate overloads reach the constructor only through bind.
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
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/master_password_enter_password.xml, written by hand: the views that the code reads, by id.
 */
public class MasterPasswordEnterPasswordBinding {
    private final LinearLayout rootView;
    public final SubmitToolbarBinding toolbarLayout;
    public final ScrollView contentScrollContainer;
    public final LinearLayout contentContainer;
    public final TextView usernameInfo;
    public final TextView emailError;
    public final TextInputLayout passwordInputLayout;
    public final TextInputEditText passwordEditText;
    public final LinearLayout loginThrottledMessageContainer;
    public final TextView loginThrottledMessage;
    public final LinearLayout footer;
    public final MaterialButton continueButton;
    public final MaterialButton cancelButton;

    protected MasterPasswordEnterPasswordBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The nested binding is created during construction, so it exists as soon as this binding
        // does. Its fields are found by searching only the toolbar_layout subtree.
        this.toolbarLayout = SubmitToolbarBinding.bind(rootView.findViewById(R.id.toolbar_layout));
        this.contentScrollContainer = rootView.findViewById(R.id.content_scroll_container);
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.usernameInfo = rootView.findViewById(R.id.username_info);
        this.emailError = rootView.findViewById(R.id.email_error);
        this.passwordInputLayout = rootView.findViewById(R.id.password_input_layout);
        this.passwordEditText = rootView.findViewById(R.id.password_edit_text);
        // The container and the message are separate lookups, so a caller can act on the wrapper
        // and on the text independently.
        this.loginThrottledMessageContainer = rootView.findViewById(R.id.login_throttled_message_container);
        this.loginThrottledMessage = rootView.findViewById(R.id.login_throttled_message);
        this.footer = rootView.findViewById(R.id.footer);
        this.continueButton = rootView.findViewById(R.id.continue_button);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MasterPasswordEnterPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MasterPasswordEnterPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new LinearLayout rather than parent.
        // The explicit addView then attaches it when asked.
        View root = inflater.inflate(R.layout.master_password_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MasterPasswordEnterPasswordBinding bind(View rootView) {
        return new MasterPasswordEnterPasswordBinding(rootView);
    }
}
