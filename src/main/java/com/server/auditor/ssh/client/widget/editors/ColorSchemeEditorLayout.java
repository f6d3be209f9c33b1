/*
 * Builds, in code, a vertical row with a fixed title above a value line, and passes any tap on the
 * row to the colour scheme listener set later. setColorSchemeName fills the value line, adding the
 * group the scheme is inherited from.
 */
package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

import listeners.ColorSchemeActionsListener;

/**
 * Host editor row that shows the colour scheme (and the group it is inherited from) and opens the
 * scheme picker when tapped.
 */
public class ColorSchemeEditorLayout extends LinearLayout {
    private final TextView valueView;
    private ColorSchemeActionsListener listener;
    private boolean isGroupEditor;

    public ColorSchemeEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.chooseColorScheme);
        valueView = new TextView(context);
        addView(titleView);
        addView(valueView);
        // The listener is read at tap time, so it may be set or replaced after construction. Until
        // then, taps are ignored.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onColorSchemeClicked();
            }
        });
    }

    public void setIsGroupEditor(boolean isGroupEditor) {
        this.isGroupEditor = isGroupEditor;
    }

    public void setColorSchemeActionsListener(ColorSchemeActionsListener listener) {
        this.listener = listener;
    }

    public void setColorSchemeName(String name, String groupTitle) {
        // A null or empty group title shows the scheme name alone. For example, "Monokai" with
        // group "Prod" reads "Monokai (Prod)".
        valueView.setText(TextUtils.isEmpty(groupTitle) ? name : name + " (" + groupTitle + ")");
    }
}
