package com.server.auditor.ssh.client.sftp;

/** Told when the action button of the SFTP connection picker is clicked. */
public interface OnActionClickListener {
    void onActionClick();
}
