/*
 * Binds the SFTP picker header, a LinearLayout holding a title text and one Material action
 * button. inflate or bind construct the binding, and the constructor looks both views up by id
 * once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/sftp_picker_header.xml, written by hand: the views that the code reads, by id.
 */
public class SftpPickerHeaderBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final MaterialButton actionButton;

    protected SftpPickerHeaderBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.title = rootView.findViewById(R.id.title);
        this.actionButton = rootView.findViewById(R.id.action_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SftpPickerHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the root's layout params are resolved against parent,
     * then adds the root itself. A true flag with a null parent throws NullPointerException at
     * addView.
     */
    public static SftpPickerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sftp_picker_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SftpPickerHeaderBinding bind(View rootView) {
        return new SftpPickerHeaderBinding(rootView);
    }
}
