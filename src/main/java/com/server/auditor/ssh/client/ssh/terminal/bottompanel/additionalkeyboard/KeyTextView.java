package com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One key of the extra-keys row and popup. press() acts as a tap on the key; a modifier key's
 * state (released, pressed once, locked) is shown as the view's activated/selected state.
 */
public class KeyTextView extends AppCompatTextView {
    public enum ButtonState {
        Released,
        Pressed,
        Locked
    }

    public KeyTextView(Context context) {
        super(context);
    }

    public KeyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void press() {
        performClick();
    }

    public void setState(ButtonState state) {
        setActivated(state != ButtonState.Released);
        setSelected(state == ButtonState.Locked);
    }
}
