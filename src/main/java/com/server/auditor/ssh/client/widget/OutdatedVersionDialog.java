package com.server.auditor.ssh.client.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.common.StoreUrlProvider;

/**
 * Tells the user that this version of the app is out of date and offers the store page, where
 * the update is.
 */
public class OutdatedVersionDialog {

    /** The server's message (its 490 answer), an extra of the update screen's and the alert's intents. */
    public static final String EXTRA_MESSAGE = "outdated_message";

    private final Activity activity;
    private final String message;

    public OutdatedVersionDialog(Activity activity) {
        this(activity, null);
    }

    /** message: the server's text, shown instead of the fixed one when there is one. */
    public OutdatedVersionDialog(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("Update required")
                .setMessage(message != null && !message.isEmpty() ? message
                        : "This version of the app is out of date. Update it to keep signing in and syncing.")
                .setPositiveButton("Update", (dialog, which) -> openStore(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Opens the app's store page; does nothing where no app can open it. */
    public static void openStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreUrlProvider.getStoreUrl(activity))));
        } catch (ActivityNotFoundException ignored) {
            // No store on this device.
        }
    }
}
