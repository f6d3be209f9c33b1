package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

/**
 * A question that a connection flow puts to the user (accept a host key, enter a password...)
 * while its connection waits: what is asked, and the options of the connection that waits for the
 * answer. "action_failed" is the request that reports a failed connection.
 */
public final class InfoActivityRequest {

    private final String action;
    private final SshOptions sshOptions;

    public InfoActivityRequest(String action, SshOptions sshOptions) {
        this.action = action;
        this.sshOptions = sshOptions;
    }

    public String getAction() {
        return action;
    }

    public SshOptions getSshOptions() {
        return sshOptions;
    }
}
