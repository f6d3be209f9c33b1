/*
 * Gives typed access to the identity editor's views: a vault selector, title and username inputs
 * with their layouts, a password field with a checkbox, and a key area with hint and key texts and
 * attach and detach buttons. The root is a ScrollView, returned by getRoot. inflate delegates to
 * bind, and bind to the protected constructor, where each lookup happens once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/**
 * View binding for res/layout/identity_editor.xml, written by hand: the views that the code reads, by id.
 */
public class IdentityEditorBinding {
    private final ScrollView rootView;
    public final VaultSelectorView vaultSelector;
    public final TextInputLayout titleLayout;
    public final TextInputEditText titleEditText;
    public final TextInputLayout usernameLayout;
    public final TextInputEditText usernameEditText;
    public final TextInputEditText passwordEditText;
    public final CheckBox passwordCheckBox;
    public final LinearLayout selectKeyLayout;
    public final EditText keyHintEditText;
    public final EditText keyEditText;
    public final FrameLayout keyButtonsLayout;
    public final MaterialButton attachKeyButton;
    public final MaterialButton detachKeyButton;

    /**
     * Each findViewById searches rootView and its descendants and returns null when no view
     * carries the id, so a field is null if the given layout lacks it. A view of the wrong class
     * fails at its assignment with ClassCastException, because the generic result is cast to the
     * field's type.
     */
    protected IdentityEditorBinding(View rootView) {
        this.rootView = (ScrollView) rootView;
        this.vaultSelector = rootView.findViewById(R.id.vault_selector);
        this.titleLayout = rootView.findViewById(R.id.title_layout);
        this.titleEditText = rootView.findViewById(R.id.title_edit_text);
        this.usernameLayout = rootView.findViewById(R.id.username_layout);
        this.usernameEditText = rootView.findViewById(R.id.username_edit_text);
        this.passwordEditText = rootView.findViewById(R.id.password_edit_text);
        this.passwordCheckBox = rootView.findViewById(R.id.password_check_box);
        this.selectKeyLayout = rootView.findViewById(R.id.select_key_layout);
        this.keyHintEditText = rootView.findViewById(R.id.key_hint_edit_text);
        this.keyEditText = rootView.findViewById(R.id.key_edit_text);
        this.keyButtonsLayout = rootView.findViewById(R.id.key_buttons_layout);
        this.attachKeyButton = rootView.findViewById(R.id.attach_key_button);
        this.detachKeyButton = rootView.findViewById(R.id.detach_key_button);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static IdentityEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IdentityEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new ScrollView, not the parent, while
        // still using parent to build the root's layout params. Attaching afterwards with addView
        // keeps bind working on the editor's own root.
        View root = inflater.inflate(R.layout.identity_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IdentityEditorBinding bind(View rootView) {
        return new IdentityEditorBinding(rootView);
    }
}
