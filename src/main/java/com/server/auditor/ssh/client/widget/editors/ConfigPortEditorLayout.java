package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/**
 * Host editor row for a port: a label, the port field (empty means the default or the inherited
 * port, shown as the hint) and the group the port is inherited from.
 */
public class ConfigPortEditorLayout extends LinearLayout {
    private static final int MAX_PORT = 65535;

    private final TextView labelView;
    private final EditText portEdit;
    private final TextView inheritView;

    public ConfigPortEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelView = new TextView(context);
        portEdit = new EditText(context);
        portEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        inheritView = new TextView(context);
        inheritView.setVisibility(GONE);
        addView(labelView);
        addView(portEdit);
        addView(inheritView);
    }

    public void setPortLabel(int labelRes) {
        labelView.setText(labelRes);
    }

    /** Sets the field's id (so its text is saved with the screen's state) and whether it takes input. */
    public void setupInput(boolean editable, int editTextId) {
        portEdit.setId(editTextId);
        portEdit.setEnabled(editable);
    }

    public void setHint(String hint) {
        portEdit.setHint(hint);
    }

    /** The group the shown port comes from, or null when it is not inherited. */
    public void setInheritGroupTitle(String groupTitle) {
        inheritView.setText(groupTitle);
        inheritView.setVisibility(TextUtils.isEmpty(groupTitle) ? GONE : VISIBLE);
    }

    /** The typed port, or null when the field is empty. */
    public String getPort() {
        String text = portEdit.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    public void setPort(String port) {
        portEdit.setText(port);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        portEdit.setEnabled(enabled);
    }

    /** Empty, or a number from 1 to 65535; shows an error on the field otherwise. */
    public boolean isValid() {
        String port = getPort();
        boolean valid = port == null || isPortNumber(port);
        portEdit.setError(valid ? null : getContext().getString(R.string.error_incorrect_port));
        return valid;
    }

    private static boolean isPortNumber(String text) {
        try {
            int port = Integer.parseInt(text);
            return port > 0 && port <= MAX_PORT;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
