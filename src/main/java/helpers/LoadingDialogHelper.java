/*
 * Builds the dialogs the SFTP panes raise through DialogBuilder and records, in lastFragment,
 * which pane each dialog concerns. Every show method sets that field before showing anything, so
 * getConnection and getUri, called later from a button listener, resolve against that pane's SFTP
 * session. The two large-file dialogs record the other pane, not the one whose context shows the
 * dialog.
 */
package helpers;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.sftp.SftpSession;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;

import java.net.URI;

import dialogs.DialogBuilder;

/**
 * Dialogs of the SFTP transfer controller. It remembers the pane that opened the last dialog:
 * getConnection and getUri are that pane's host, where a command picked in the dialog runs.
 */
public class LoadingDialogHelper {
    /**
     * Null until the first dialog is shown, then overwritten by each later dialog, so only the
     * most recent dialog's pane is kept.
     */
    private SftpFileListFragment lastFragment;

    public void showDialog(SftpFileListFragment fragment, int titleRes, DialogInterface.OnClickListener listener,
                           TextInputLayout inputLayout, TextInputEditText input, View content) {
        lastFragment = fragment;
        DialogBuilder builder = new DialogBuilder(fragment.requireContext());
        builder.setTitle(titleRes).setView(content);
        // Either file-action title gets the three-button layout. Any other title gets OK and
        // Cancel, which both go to the same listener, and the listener tells them apart by its
        // which argument.
        if (titleRes == R.string.sftp_remote_file_action_title || titleRes == R.string.sftp_remote_file_action_title2) {
            // What to do with a file: copy it to the other side (positive), edit it in a terminal
            // (negative), or nothing (Cancel).
            builder.setPositiveButton(R.string.sftp_send_copy, listener)
                    .setNegativeButton(R.string.edit_in_terminal, listener)
                    .setNeutralButton(R.string.cancel, null);
        } else {
            builder.setPositiveButton(R.string.ok, listener)
                    .setNegativeButton(R.string.cancel, listener);
        }
        builder.show();
    }

    /** Shows an entry's permission bits (as octal) and size. */
    public void handleFileAction(SftpFileListFragment fragment, FileSystemEntry entry) {
        lastFragment = fragment;
        // Masking with 07777 keeps the permission, setuid, setgid and sticky bits and drops the
        // file-type bits, so a regular file with mode 0100644 shows as 644.
        new DialogBuilder(fragment.requireContext())
                .setTitle(R.string.permissions_title)
                .setMessage(entry.getName() + ": " + Integer.toOctalString(entry.getPermissions() & 07777))
                .setPositiveButton(R.string.close, null)
                .show();
    }

    public void showLargeFileConfirm(SftpFileListFragment fragment, DialogInterface.OnClickListener onTransfer,
                                     DialogInterface.OnCancelListener onCancel, SftpFileListFragment other) {
        // The dialog uses fragment's context, but the recorded pane is other, so getConnection
        // then yields other's SSH connection. Both buttons go to onTransfer, and a back press or
        // outside tap goes to onCancel.
        lastFragment = other;
        new DialogBuilder(fragment.requireContext())
                .setMessage("The files are large. Copy them through this device, or run scp between the hosts?")
                .setPositiveButton("scp", onTransfer)
                .setNegativeButton("Copy", onTransfer)
                .setOnCancelListener(onCancel)
                .show();
    }

    public void showLargeFileWarning(SftpFileListFragment fragment, DialogInterface.OnClickListener onProceed,
                                     DialogInterface.OnCancelListener onCancel, SftpFileListFragment other) {
        lastFragment = other;
        new DialogBuilder(fragment.requireContext())
                .setMessage("The files are large. Copy them anyway?")
                .setPositiveButton(R.string.ok, onProceed)
                .setNegativeButton(R.string.cancel, onProceed)
                .setOnCancelListener(onCancel)
                .show();
    }

    public Connection getConnection() {
        // Null when no dialog has been shown yet or when the recorded pane has no SFTP session.
        SftpSession session = lastFragment != null ? lastFragment.getSftpSession() : null;
        return session != null ? session.getSshConnection() : null;
    }

    public URI getUri() {
        Connection connection = getConnection();
        return connection != null ? connection.getUri() : null;
    }
}
