/*
 * Builds the login part of the host editor in code as one vertical stack. It holds a
 * credentials-mode selector, an identity title row with attach and detach buttons, username and
 * password fields with inheritance labels, and a key row with a multikey button. setMode switches
 * between typed credentials and an identity. The other setters each fill or show one child and
 * forward click and text listeners to it. save() and discard() keep and restore a snapshot of the
 * two fields; setUsername and setPassword also update that snapshot. Inheritance labels, the key
 * row and the multikey button start hidden, and only their own setters show them.
 */
package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView;

import java.util.function.Consumer;

/**
 * Host editor row for the login: either typed credentials (username and password, with the values
 * inherited from the group as hints) or a keychain identity shown by its title. It also has the
 * key row and the multikey button that key-based connections use, hidden until they are asked for.
 */
public class IdentityEditorLayout extends LinearLayout {

    /** Typed credentials, or a linked keychain identity. */
    public enum Mode { CREDENTIALS, IDENTITY }

    /** What the row's icon shows: nothing set, values inherited from the group, or an identity. */
    public enum IconState { EMPTY, INHERITED, LINKED }

    /**
     * Starts hidden; it appears only once setCredentialsMode is called.
     */
    private final CredentialsModeSelectorView modeSelector;
    private final LinearLayout identityContainer;
    private final TextView identityTitle;
    private final Button detachIdentityButton;
    private final Button attachIdentityButton;
    private final EditText usernameEdit;
    private final TextView usernameInheritance;
    private final EditText passwordEdit;
    private final CheckBox revealPassword;
    private final TextView passwordInheritance;
    private final TextView keyTitle;
    private final Button attachKeyButton;
    private final Button detachKeyButton;
    private final Button multikeyButton;
    /**
     * The snapshot that discard() restores. setUsername, setPassword and save() write it.
     */
    private String savedUsername;
    private String savedPassword;
    private IconState iconState = IconState.EMPTY;

    public IdentityEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        modeSelector = new CredentialsModeSelectorView(context, null);
        modeSelector.setVisibility(GONE);
        identityContainer = new LinearLayout(context);
        identityTitle = new TextView(context);
        detachIdentityButton = new Button(context);
        detachIdentityButton.setText(R.string.detach_identity);
        identityContainer.addView(identityTitle);
        identityContainer.addView(detachIdentityButton);
        attachIdentityButton = new Button(context);
        attachIdentityButton.setText(R.string.select_identity);
        usernameEdit = new EditText(context);
        usernameEdit.setSingleLine();
        usernameInheritance = new TextView(context);
        passwordEdit = new EditText(context);
        passwordEdit.setSingleLine();
        revealPassword = new CheckBox(context);
        revealPassword.setText(R.string.show_password);
        passwordInheritance = new TextView(context);
        keyTitle = new TextView(context);
        attachKeyButton = new Button(context);
        detachKeyButton = new Button(context);
        multikeyButton = new Button(context);
        // These start hidden and are shown only by their own setters: inheritance labels by a
        // group title, the key title by text or hint, the key buttons by setKeyTitle or
        // setMultikeyVisible.
        for (View view : new View[]{usernameInheritance, passwordInheritance, keyTitle, attachKeyButton,
                detachKeyButton, multikeyButton}) {
            view.setVisibility(GONE);
        }
        // The order of addView is the top-to-bottom order on screen.
        for (View view : new View[]{modeSelector, identityContainer, attachIdentityButton, usernameEdit,
                usernameInheritance, passwordEdit, revealPassword, passwordInheritance, keyTitle, attachKeyButton,
                detachKeyButton, multikeyButton}) {
            addView(view);
        }
        // Starts masked, with the default username and password hints, and in credentials mode.
        setPasswordVisible(false);
        setUsernameHint(null);
        setPasswordHint(null);
        setMode(Mode.CREDENTIALS);
    }

    public void setOnCredentialsModeSelectorCallback(CredentialsModeSelectorView.Callback callback) {
        modeSelector.setCallback(callback);
    }

    public void setCredentialsMode(String credentialsMode) {
        // Setting a mode is also what first makes the selector visible; there is no call here that
        // hides it again.
        modeSelector.setMode(credentialsMode);
        modeSelector.setVisibility(VISIBLE);
    }

    public void setOnIdentityContainerClickListener(View.OnClickListener listener) {
        identityContainer.setOnClickListener(listener);
    }

    public void setOnAttachIdentityButtonClickListener(View.OnClickListener listener) {
        attachIdentityButton.setOnClickListener(listener);
    }

    public void setOnDetachIdentityButtonClickListener(View.OnClickListener listener) {
        detachIdentityButton.setOnClickListener(listener);
    }

    public void setOnAttachKeyButtonClickListener(View.OnClickListener listener) {
        attachKeyButton.setOnClickListener(listener);
    }

    public void setOnDetachKeyButtonClickListener(View.OnClickListener listener) {
        detachKeyButton.setOnClickListener(listener);
    }

    public void setOnMultikeyClickListener(View.OnClickListener listener) {
        multikeyButton.setOnClickListener(listener);
    }

    public void setOnRevealPasswordButtonClickListener(CompoundButton.OnCheckedChangeListener listener) {
        revealPassword.setOnCheckedChangeListener(listener);
    }

    public void addUsernameChangedListener(Consumer<Editable> listener) {
        // Each call adds one more watcher, so listeners add up rather than replace each other.
        // They also fire when the text is set in code, such as by setUsername or discard.
        usernameEdit.addTextChangedListener(afterChange(listener));
    }

    public void addPasswordChangedListener(Consumer<Editable> listener) {
        passwordEdit.addTextChangedListener(afterChange(listener));
    }

    /**
     * Wraps a Consumer so that only afterTextChanged reaches it; the other two callbacks are
     * empty.
     */
    private static TextWatcher afterChange(Consumer<Editable> listener) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.accept(s);
            }
        };
    }

    /** Credentials show the username and password fields; an identity shows its title row. */
    public void setMode(Mode mode) {
        // Only the identity row, the attach-identity button and the credential fields switch here.
        // Inheritance labels, the key row and the multikey button keep whatever visibility they
        // had.
        boolean credentials = mode == Mode.CREDENTIALS;
        identityContainer.setVisibility(credentials ? GONE : VISIBLE);
        attachIdentityButton.setVisibility(credentials ? VISIBLE : GONE);
        usernameEdit.setVisibility(credentials ? VISIBLE : GONE);
        passwordEdit.setVisibility(credentials ? VISIBLE : GONE);
        revealPassword.setVisibility(credentials ? VISIBLE : GONE);
    }

    public void setIconState(IconState iconState, boolean identityDefined) {
        this.iconState = iconState;
    }

    public void setIdentityTitle(String title) {
        identityTitle.setText(title);
    }

    public void setIdentityEnabled(boolean enabled) {
        identityContainer.setEnabled(enabled);
        attachIdentityButton.setEnabled(enabled);
        detachIdentityButton.setEnabled(enabled);
    }

    public void setUsername(String username) {
        // The field's watchers fire here. The snapshot is then set to the same value, so a later
        // discard() returns to it.
        usernameEdit.setText(username);
        savedUsername = username;
    }

    public void setUsernameHint(String hint) {
        // A null or empty hint falls back to the default username hint rather than clearing it.
        usernameEdit.setHint(TextUtils.isEmpty(hint) ? getContext().getString(R.string.hint_username) : hint);
    }

    public void setUsernameHintExpandable(boolean expandable) {
        // Expandable means the field may wrap over several lines.
        usernameEdit.setSingleLine(!expandable);
    }

    public void setUsernameInheritance(String groupTitle) {
        showInheritance(usernameInheritance, groupTitle);
    }

    public void setPassword(String password) {
        passwordEdit.setText(password);
        savedPassword = password;
    }

    public void setPasswordHint(String hint) {
        passwordEdit.setHint(TextUtils.isEmpty(hint) ? getContext().getString(R.string.hint_password) : hint);
    }

    public void setPasswordHintExpandable(boolean expandable) {
        passwordEdit.setSingleLine(!expandable);
    }

    public void setPasswordInheritance(String groupTitle) {
        showInheritance(passwordInheritance, groupTitle);
    }

    /** The password shows as plain text only while visible is true. */
    public void setPasswordVisible(boolean visible) {
        // Only the variation changes; the class stays text.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Keeps the reveal checkbox in step with the field when visibility is set from code.
        if (revealPassword.isChecked() != visible) {
            revealPassword.setChecked(visible);
        }
    }

    public void setPasswordEnabled(boolean enabled) {
        passwordEdit.setEnabled(enabled);
        revealPassword.setEnabled(enabled);
    }

    public void setPasswordRequired(boolean required) {
        // The check runs only at call time against the current text. Typing afterwards does not
        // re-run it, so the caller must call again to clear or set the error.
        passwordEdit.setError(required && TextUtils.isEmpty(passwordEdit.getText())
                ? getContext().getString(R.string.required_field) : null);
    }

    public void setPasswordSaveEnabled(boolean enabled) {
        // With false, the password field's text is left out of the view's saved instance state.
        passwordEdit.setSaveEnabled(enabled);
    }

    /** Whether the typed credentials are kept as soon as the row becomes active. */
    public void setSaveOnActivation(boolean saveOnActivation) {
        // False does nothing. It does not clear a snapshot that was already kept.
        if (saveOnActivation) {
            save();
        }
    }

    public void setKeyTitle(String title) {
        keyTitle.setText(title);
        // The title stays visible while it has either text or an inherited hint; the detach button
        // needs a title of its own. For example, an empty title with hint "Servers" shows the hint
        // and hides the detach button.
        keyTitle.setVisibility(TextUtils.isEmpty(title) && TextUtils.isEmpty(keyTitle.getHint()) ? GONE : VISIBLE);
        detachKeyButton.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setKeyEncrypted(boolean encrypted) {
        // An encrypted key shows its title disabled.
        keyTitle.setEnabled(!encrypted);
    }

    /** The group the key is inherited from, shown while the host has no key of its own. */
    public void setKeyInheritance(String groupTitle) {
        // The inherited group goes in as the hint, so it shows only while the title has no text of
        // its own.
        keyTitle.setHint(groupTitle);
        keyTitle.setVisibility(TextUtils.isEmpty(keyTitle.getText()) && TextUtils.isEmpty(groupTitle) ? GONE : VISIBLE);
    }

    public void setMultikeyVisible(boolean visible) {
        // The multikey and attach-key buttons are shown and hidden together.
        multikeyButton.setVisibility(visible ? VISIBLE : GONE);
        attachKeyButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Keeps the typed username and password as the values discard() returns to. */
    public void save() {
        // Empty fields are kept as empty strings, not null.
        savedUsername = usernameEdit.getText().toString();
        savedPassword = passwordEdit.getText().toString();
    }

    /** Puts back the username and password kept last. */
    public void discard() {
        // Setting the text fires the fields' change watchers, as any typing would.
        usernameEdit.setText(savedUsername);
        passwordEdit.setText(savedPassword);
    }

    private static void showInheritance(TextView view, String groupTitle) {
        // A null or empty group title hides the label.
        view.setText(groupTitle);
        view.setVisibility(TextUtils.isEmpty(groupTitle) ? GONE : VISIBLE);
    }
}
