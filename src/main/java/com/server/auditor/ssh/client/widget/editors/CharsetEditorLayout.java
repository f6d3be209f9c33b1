/*
 * Builds, in code, a vertical row with a fixed title above a value line, and passes any tap on the
 * row to the charset listener set later. setCharsetForUI fills the value line.
 */
package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

import listeners.CharsetActionsListener;

/**
 * Host editor row that shows the charset (and the group it is inherited from) and opens the
 * charset picker when tapped.
 */
public class CharsetEditorLayout extends LinearLayout {
    private final TextView valueView;
    private CharsetActionsListener listener;

    public CharsetEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.select_charset);
        valueView = new TextView(context);
        addView(titleView);
        addView(valueView);
        // A tap that comes before setCharsetActionsListener does nothing, since the listener is
        // still null.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onCharsetClicked();
            }
        });
    }

    public void setCharsetActionsListener(CharsetActionsListener listener) {
        this.listener = listener;
    }

    public void setCharsetForUI(String charset, String groupTitle) {
        // A null or empty group title shows the charset alone. For example, "UTF-8" with group
        // "Servers" reads "UTF-8 (Servers)".
        valueView.setText(TextUtils.isEmpty(groupTitle) ? charset : charset + " (" + groupTitle + ")");
    }
}
