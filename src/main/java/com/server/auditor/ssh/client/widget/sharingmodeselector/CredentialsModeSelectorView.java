package com.server.auditor.ssh.client.widget.sharingmodeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The row of an identity editor that shows how the credentials go with a team vault
 * ("credentials_sharing" or "no_credentials_sharing"); tapping it is told to the callback.
 */
public class CredentialsModeSelectorView extends TextView {

    /** Told when the mode row is tapped. */
    public interface Callback {
        void onModeClicked();
    }

    public CredentialsModeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        setOnClickListener(callback == null ? null : view -> callback.onModeClicked());
    }

    public void setMode(String credentialsMode) {
        setText(credentialsMode);
    }
}
