/*
 * Runs in terminal mode: opening a file with a command starts a new terminal session that runs
 * that command. openWithCommand picks a connection container by request code. It takes a live
 * terminal connection to the same host if one exists, or else the stored connection, and clones
 * it. It then attaches the command as a startup snippet, sets the SFTP edit title and flags, and
 * enqueues the session. The Subscribe-annotated method passes permission results to the usual
 * permission callback.
 */
package com.server.auditor.ssh.client.sftp.fragments;

import android.os.Bundle;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.connections.Connection;

public class SftpCommandFragment extends SftpFragment {

    @Override
    protected boolean isInTerminalMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag starts false here and becomes true only once a command session is enqueued in
        // openWithCommand.
        shouldNavigateOnTwoConnections = false;
        setHasOptionsMenu(true);
    }

    // Turns "<command> <path>/<file>; exit" into "<command> <file>"
    private String buildCommandTitle(String command) {
        // For example, "vim /home/u/a.txt; exit" drops "; exit", splits into ["vim",
        // "/home/u/a.txt"], and keeps the last path segment, giving "vim a.txt". The command needs
        // at least one space, or index 1 does not exist.
        String[] splitCommand = command.replace("; exit", "").split(" ");
        String mainAction = splitCommand[0];
        splitCommand = splitCommand[1].split("/");
        String file = splitCommand[splitCommand.length - 1];

        return mainAction + " " + file;
    }

    @Override
    public void openWithCommand(String action, int requestCode) {
        // Request codes 0 and 1 select the first or second container. Any other code leaves the
        // current container unchanged.
        switch (requestCode) {
            case 0:
                getViewModel().setCurrentConnectionContainer(getViewModel().getConnectionContainer1());
                break;
            case 1:
                getViewModel().setCurrentConnectionContainer(getViewModel().getConnectionContainer2());
                break;
        }
        Connection sshConnection = getViewModel().getCurrentConnectionContainer().getConnection();
        ActiveConnection connection = null;
        Iterable<ActiveConnection> activeConnections = SessionManager.getInstance().getActiveTerminalConnection();
        // The first active terminal connection whose host id equals the stored connection's id
        // wins. Connections without a host id are skipped.
        for (ActiveConnection activeConnection : activeConnections) {
            if (activeConnection.getHostId() != null && activeConnection.getHostId().equals(sshConnection.getId())) {
                connection = activeConnection;
                break;
            }
        }
        Connection clonedConnection;
        if (connection != null) {
            clonedConnection = connection.cloneConnection();
        } else {
            clonedConnection = sshConnection.cloneConnection();
        }
        clonedConnection.setUUID(null);
        SnippetItem snippet = new SnippetItem(action, -1L);
        // The snippet is attached only when SSH properties exist. The title and edit flags below
        // are set either way.
        if (clonedConnection.getSshProperties() != null) {
            clonedConnection.getSshProperties().setStartupSnippet(snippet);
        }
        clonedConnection.setSftpCommand(buildCommandTitle(action));
        clonedConnection.setSftpEdit(true);
        clonedConnection.setQuickSftpEdit(true);
        shouldNavigateOnTwoConnections = true;
        TerminalConnectionManager.enqueueStartTerminalSession(clonedConnection);
    }

    /** Shown inside the terminal's SFTP dialog: both panes offer the terminal's script and put-path items. */
    public void onEmbeddedInCompose() {
        leftPanel.setEmbeddedMode(true);
        rightPanel.setEmbeddedMode(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        app.common.g_2.a().o(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onPermissionResult(PermissionResultEvent event) {
        onRequestPermissionsResult(event.getRequestCode(), event.getPermissions(), event.getGrantResults());
    }

    @Override
    public void onStop() {
        super.onStop();
        app.common.g_2.a().q(this);
    }
}
