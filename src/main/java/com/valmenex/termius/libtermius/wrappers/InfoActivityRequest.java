package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.util.function.Consumer;

/**
 * A question that a connection flow puts to the user (accept a host key, enter a password...)
 * while its connection waits: what is asked, and the options of the connection that waits for the
 * answer. "action_failed" is the request that reports a failed connection.
 */
public final class InfoActivityRequest {
    public static final String ACTION_FAILED = "action_failed";
    public static final String ACTION_PASSWORD = "action_password";
    public static final String ACTION_PASSPHRASE = "action_passphrase";
    public static final String ACTION_NEW_HOST_KEY = "action_new_host_key";
    public static final String ACTION_CHANGED_HOST_KEY = "action_changed_host_key";
    public static final String ACTION_HOST_CHAIN = "action_host_chain";
    public static final String ACTION_CONNECTION_TYPE = "action_connection_type";
    public static final String ACTION_SNIPPET_VARIABLES = "action_snippet_variables";

    private final String action;
    private final SshOptions sshOptions;
    private String message = "";
    private Consumer<String> onAnswer;

    public InfoActivityRequest(String action, SshOptions sshOptions) {
        this.action = action;
        this.sshOptions = sshOptions;
    }

    /** A request shown with this text; onAnswer gets the user's answer, or null when cancelled. */
    public InfoActivityRequest(String action, SshOptions sshOptions, String message, Consumer<String> onAnswer) {
        this(action, sshOptions);
        this.message = message == null ? "" : message;
        this.onAnswer = onAnswer;
    }

    public String getAction() {
        return action;
    }

    public SshOptions getSshOptions() {
        return sshOptions;
    }

    public String getMessage() {
        return message;
    }

    /** Hands the answer (null: cancelled) on; called once, by the queue. */
    void answer(String value) {
        Consumer<String> consumer = onAnswer;
        onAnswer = null;
        if (consumer != null) {
            consumer.accept(value);
        }
    }
}
