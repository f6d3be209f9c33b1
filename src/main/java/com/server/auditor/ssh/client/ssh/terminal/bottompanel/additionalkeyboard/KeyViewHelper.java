package com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard;

import android.view.View;

import app.shortcuts.IndexedText;

/** Sets up and resets the keys of the extra-keys row. */
public final class KeyViewHelper {
    private KeyViewHelper() {
    }

    /** Clears a key: no label and released. */
    public static void resetKey(KeyTextView key) {
        key.setText("");
        key.setState(KeyTextView.ButtonState.Released);
    }

    /** Shows a key with its label; its tag holds the key code and label that presses look up. */
    public static void setupKey(String style, KeyTextView key, String label, int code) {
        key.setTag(new IndexedText(code, label));
        key.setText(label);
        key.setVisibility(View.VISIBLE);
    }
}
