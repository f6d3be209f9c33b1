/*
 * Binds the sign-in password step: a back button and a scrolling content area with the username
 * line, the password field and its error text. The content area also holds a throttling message
 * and a forgot-password button, and a bottom bar holds the continue and log-out buttons. The back
 * button comes as its own nested binding, built from the view found under its id. Every other
 * field is a plain id lookup done once in the constructor, which callers reach through inflate or
 * bind.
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
 * View binding for res/layout/sign_in_enter_password.xml, written by hand: the views that the code reads, by id.
 */
public class SignInEnterPasswordBinding {
    private final LinearLayout rootView;
    /**
     * Built by BackButtonLayoutBinding.bind on the view carrying R.id.back_button_layout, so that
     * view, not this layout's root, is what the nested binding works from.
     */
    public final BackButtonLayoutBinding backButtonLayout;
    public final ScrollView contentScrollContainer;
    public final LinearLayout contentLayout;
    public final TextView usernameInfo;
    public final TextInputLayout passwordInputLayout;
    public final TextInputEditText passwordEditText;
    public final TextView passwordError;
    public final LinearLayout loginThrottledMessageContainer;
    public final TextView loginThrottledMessage;
    public final MaterialButton forgotPasswordButton;
    public final LinearLayout bottomContainer;
    public final MaterialButton continueButton;
    public final MaterialButton logoutButton;

    protected SignInEnterPasswordBinding(View rootView) {
        // A root of any class other than LinearLayout makes this cast throw ClassCastException
        // before any field is set.
        this.rootView = (LinearLayout) rootView;
        this.backButtonLayout = BackButtonLayoutBinding.bind(rootView.findViewById(R.id.back_button_layout));
        this.contentScrollContainer = rootView.findViewById(R.id.content_scroll_container);
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.usernameInfo = rootView.findViewById(R.id.username_info);
        this.passwordInputLayout = rootView.findViewById(R.id.password_input_layout);
        this.passwordEditText = rootView.findViewById(R.id.password_edit_text);
        this.passwordError = rootView.findViewById(R.id.password_error);
        this.loginThrottledMessageContainer = rootView.findViewById(R.id.login_throttled_message_container);
        this.loginThrottledMessage = rootView.findViewById(R.id.login_throttled_message);
        this.forgotPasswordButton = rootView.findViewById(R.id.forgot_password_button);
        this.bottomContainer = rootView.findViewById(R.id.bottom_container);
        this.continueButton = rootView.findViewById(R.id.continue_button);
        this.logoutButton = rootView.findViewById(R.id.logout_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SignInEnterPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * bind runs on the inflated root rather than on parent, so the lookups stay inside this layout
     * even when it is attached to a larger tree.
     */
    public static SignInEnterPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_in_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignInEnterPasswordBinding bind(View rootView) {
        return new SignInEnterPasswordBinding(rootView);
    }
}
