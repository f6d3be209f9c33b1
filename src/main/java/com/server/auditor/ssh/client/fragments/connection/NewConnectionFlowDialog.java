package com.server.auditor.ssh.client.fragments.connection;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetup;
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest;

import app.di.CurrentActivityHolder;
import app.di.ServiceModule;

/**
 * The connect flow's dialog: shows the request that a connection waits on (a failure, a password or
 * key passphrase, a new or changed host key, the host chain, the startup snippet's variables, the
 * connection type) over the screen in front, and hands the user's answer back to the connection flow
 * state, which hands it to the session.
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
            case InfoActivityRequest.ACTION_NEW_HOST_KEY:
                builder.setTitle("Unknown host key")
                        .setPositiveButton("Accept and connect", (d, w) -> answer[0] = "accept")
                        .setNegativeButton("Cancel", null);
                break;
            case InfoActivityRequest.ACTION_CHANGED_HOST_KEY:
                builder.setTitle("Host key has changed")
                        .setPositiveButton("Accept new key", (d, w) -> answer[0] = "accept")
                        .setNegativeButton("Cancel", null);
                break;
            case InfoActivityRequest.ACTION_SNIPPET_VARIABLES:
                // The message is the startup snippet's script: a field for each of its variables.
                LinearLayout form = new LinearLayout(activity);
                form.setOrientation(LinearLayout.VERTICAL);
                Map<String, EditText> fields = new LinkedHashMap<>();
                for (String name : SnippetVariableSetup.Companion.variableNames(request.getMessage())) {
                    EditText value = new EditText(activity);
                    value.setHint(name);
                    value.setSingleLine(true);
                    fields.put(name, value);
                    form.addView(value);
                }
                builder.setTitle("Startup snippet variables").setView(form)
                        .setPositiveButton("Continue", (d, w) -> {
                            Map<String, String> values = new HashMap<>();
                            fields.forEach((name, value) -> values.put(name, value.getText().toString()));
                            answer[0] = SnippetVariableSetup.Companion.fillVariables(request.getMessage(), values);
                        })
                        .setNegativeButton("Cancel", null);
                break;
            case InfoActivityRequest.ACTION_HOST_CHAIN:
                builder.setTitle("Connect through the host chain")
                        .setPositiveButton("Connect", (d, w) -> answer[0] = "connect")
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
