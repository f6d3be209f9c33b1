package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.preference.Preference;

/**
 * The account entry of the settings: shows who is logged in (avatar colour and label, or the
 * avatar picture), or that no one is.
 */
public class AccountButtonPreference extends Preference {

    private int colorIndex;
    private String label;
    private Uri avatarUri;

    public AccountButtonPreference(Context context) {
        super(context);
    }

    public AccountButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAccountDetails(int colorIndex, String label) {
        this.colorIndex = colorIndex;
        this.label = label;
        notifyChanged();
    }

    public void setAvatarUri(Uri avatarUri) {
        this.avatarUri = avatarUri;
        notifyChanged();
    }

    public void showLoggedIn() {
        setSummary(label);
    }

    public void showLoggedOut() {
        setSummary(null);
    }
}
