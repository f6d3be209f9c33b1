/*
 * Gives typed access to the public key dialog's text input layout, its edit text and the
 * save-to-host switch, found once by id; inflate creates the LinearLayout tree and bind wraps an
 * existing one, both through the constructor.
 */
package xg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/public_key_dialog.xml, written by hand: the views that the code reads, by id.
 */
public class PublicKeyDialogBinding {
    private final LinearLayout rootView;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputEditText;
    public final MaterialSwitch saveToHostSwitch;

    /**
     * A root that is not a LinearLayout throws on the cast; an id the layout lacks makes that
     * field null.
     */
    protected PublicKeyDialogBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.inputLayout = rootView.findViewById(R.id.input_layout);
        this.inputEditText = rootView.findViewById(R.id.input_edit_text);
        this.saveToHostSwitch = rootView.findViewById(R.id.save_to_host_switch);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PublicKeyDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PublicKeyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; addView then attaches it
        // when asked, which needs parent non-null.
        View root = inflater.inflate(R.layout.public_key_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PublicKeyDialogBinding bind(View rootView) {
        return new PublicKeyDialogBinding(rootView);
    }
}
