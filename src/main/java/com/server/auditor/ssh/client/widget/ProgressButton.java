package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/** Button of an action that runs for a while; screens report the action's ButtonState. */
public class ProgressButton extends MaterialButton {
    public enum ButtonState {
        IdleState,
        InProgressState,
        CompletedState
    }

    public ProgressButton(Context context) {
        super(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
