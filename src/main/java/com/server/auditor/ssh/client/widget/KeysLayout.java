/*
 * A row of four extra terminal keys. The constructor inflates a group layout, taken from the
 * KeysLayout styleable attribute or the additional_key_group default, and collects the views with
 * ids key1 to key4. Callers set the button style and touch listener first, then call initKeys to
 * configure each key. pressKey and setButtonState later find keys by the label held in each key's
 * IndexedText tag.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyTextView;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyViewHelper;

import com.server.auditor.ssh.client.R.styleable;

import app.shortcuts.IndexedText;

public class KeysLayout extends LinearLayout {
    private String buttonsStyle;
    private KeyTextView[] keys;
    private View.OnTouchListener additionalKeysClickListener;

    public KeysLayout(Context context) {
        this(context, null);
    }

    public KeysLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeysLayout(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        // Index 0 is the first attribute of the KeysLayout styleable; without it the default group
        // layout is used. recycle runs in finally, so the TypedArray is released even if reading
        // fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, styleable.KeysLayout, 0, 0);
        int layoutId;
        try {
            layoutId = a.getResourceId(0, R.layout.additional_key_group);
        } finally {
            a.recycle();
        }
        inflate(context, layoutId, this);
        // The inflated layout must contain all four ids. Otherwise the matching entries are null
        // and the loops below fail on them.
        keys = new KeyTextView[]{
                findViewById(R.id.key1),
                findViewById(R.id.key2),
                findViewById(R.id.key3),
                findViewById(R.id.key4)
        };
    }

    /**
     * Presses every key whose tag label equals keyName, duplicates included. A tag that is not an
     * IndexedText makes the cast throw.
     */
    public void pressKey(String keyName) {
        for (final KeyTextView btn : keys) {
            if (((IndexedText) btn.getTag()).label.equals(keyName)) {
                btn.press();
            }
        }
    }

    private void resetKeys() {
        for (KeyTextView tv : keys) {
            KeyViewHelper.resetKey(tv);
        }
    }

    /**
     * keysLabels may hold at most four entries, and keysCodes needs at least as many, or an index
     * goes out of bounds. The current buttonsStyle and listener are copied onto the keys here, so
     * later changes reach the keys only through another initKeys call.
     */
    public void initKeys(String[] keysLabels, int[] keysCodes) {
        for (int i = 0; i < keysLabels.length; i++) {
            KeyTextView keyTextView = keys[i];
            KeyViewHelper.setupKey(buttonsStyle, keyTextView, keysLabels[i], keysCodes[i]);
            keyTextView.setOnTouchListener(additionalKeysClickListener);
        }
    }

    public void setKeysLayoutParams(LinearLayout.LayoutParams layoutParams) {
        for (KeyTextView tv : keys) {
            tv.setLayoutParams(layoutParams);
        }
    }

    public void setButtonState(String keyName, KeyTextView.ButtonState state) {
        for (KeyTextView tv : keys) {
            if (((IndexedText) tv.getTag()).label.equals(keyName)) {
                tv.setState(state);
            }
        }
    }

    /**
     * resetKeys does not take the style, so the new style shows on the keys only after the next
     * initKeys.
     */
    public void setButtonsStyle(String buttonStyle) {
        this.buttonsStyle = buttonStyle;
        resetKeys();
    }

    public void setOnAdditionalKeysClickListener(View.OnTouchListener additionalKeysClickListener) {
        this.additionalKeysClickListener = additionalKeysClickListener;
    }
}
