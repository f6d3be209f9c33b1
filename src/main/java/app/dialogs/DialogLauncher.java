package app.dialogs;

import android.app.Activity;

import android.app.AlertDialog;

import com.server.auditor.ssh.client.R;

/**
 * The prompt over the snippet's target picker (TerminalsHostsFragment): asks the user to choose
 * the hosts or open terminals to run the snippet on. attach before show.
 */
public final class DialogLauncher {
    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.choose_target)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
