package com.server.auditor.ssh.client.fragments.connection;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest;

import app.di.CurrentActivityHolder;
import app.di.ServiceModule;

/**
 * The connect flow's dialog: shows the request that a connection waits on (a failure, a password or
 * key passphrase, a changed host key, the connection type) over the screen in front, and hands the
 * user's answer back to the connection flow state, which hands it to the session.
 */
public final class NewConnectionFlowDialog {

    /** Told when a flow dialog has been answered. */
    public interface FlowDialogListener {
        void onFlowDialogClosed(InfoActivityRequest request, String answer);
    }

    private NewConnectionFlowDialog() {
    }

    /** Shows the request over the activity in front; false when no activity is in front. Main thread only. */
    public static boolean show(InfoActivityRequest request) {
        Activity activity = CurrentActivityHolder.Companion.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        String[] answer = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(request.getMessage());
        EditText field = null;
        switch (request.getAction()) {
            case InfoActivityRequest.ACTION_PASSWORD:
            case InfoActivityRequest.ACTION_PASSPHRASE:
                boolean password = InfoActivityRequest.ACTION_PASSWORD.equals(request.getAction());
                field = new EditText(activity);
                field.setHint(password ? "Password" : "Passphrase");
                field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                EditText input = field;
                builder.setTitle(password ? "Enter password" : "Enter key passphrase").setView(field)
                        .setPositiveButton("Connect", (d, w) -> answer[0] = input.getText().toString())
                        .setNegativeButton("Cancel", null);
                break;
            case InfoActivityRequest.ACTION_CHANGED_HOST_KEY:
                builder.setTitle("Host key has changed")
                        .setPositiveButton("Accept new key", (d, w) -> answer[0] = "accept")
                        .setNegativeButton("Cancel", null);
                break;
            case InfoActivityRequest.ACTION_CONNECTION_TYPE:
                builder.setTitle("Connection type")
                        .setPositiveButton("SSH", (d, w) -> answer[0] = "ssh")
                        .setNeutralButton("Telnet", (d, w) -> answer[0] = "telnet")
                        .setNegativeButton("Cancel", null);
                break;
            default:
                builder.setTitle("Connection failed").setPositiveButton("Close", null);
                break;
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(d -> ServiceModule.getConnectionFlowState().getRequestQueue()
                .answerCurrent(request, answer[0]));
        dialog.show();
        return true;
    }
}
