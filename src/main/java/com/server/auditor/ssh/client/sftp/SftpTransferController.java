/*
 * Coordinates the two file-list panes of a transfer screen: opening, renaming or editing a file,
 * and copying entries from one pane's session to the other's. startTransfer shows a shared
 * progress dialog and then routes by where each side lives: local to local, local to remote or S3,
 * remote to local, or remote to remote. For remote to remote, the size of the selection is first
 * checked against a preference limit, which can lead to an scp script instead. Transfer state
 * lives in fields: progressMonitor and progressDialog for the running job, plus
 * transferInProgress, currentPath and pendingUri, which TransferEndRunnable reads through static
 * accessors to open a downloaded file. setFileList must run before any method that walks the
 * panes.
 */
package com.server.auditor.ssh.client.sftp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import utils.EditTextUtils;
import app.common.SnackbarUtils;
import app.connection.LocationType;
import helpers.LoadingDialogHelper;

import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment;

import logging.ErrorLogger;
import dialog.DialogBuilder;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import timber.log.Timber;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;

public class SftpTransferController {

    /**
     * FileProvider authority used by openFileLocally; getUriForFile throws
     * IllegalArgumentException when no provider declares it or the file lies outside its paths,
     * and openFileLocally catches that.
     */
    private static final String AUTHORITY = "com.server.auditor.ssh.client.fileprovider";

    /**
     * Request code attached to both viewer intents started here, so the result is delivered back
     * to the fragment that launched the intent.
     */
    private static final int REQUEST_CODE_OPEN_FILE = 7;

    /**
     * Command prefixes indexed by radio-button position in the editor chooser; each ends in a
     * space so the quoted path can be appended directly. The last radio button is the custom entry
     * and does not index this array.
     */
    private final String[] editors = new String[]{
            "vi ",
            "vim ",
            "emacs ",
            "nano ",
    };

    /**
     * The panes, set through setFileList; "other pane" lookups return the first element not equal
     * to the given pane, so they expect exactly two entries.
     */
    private List<SftpFileListFragment> fragments;

    @NonNull
    private final Fragment mFragment;

    /**
     * Preference key whose int value is an index into the max_scp_size string array.
     */
    private final String maxSizeLimitKey;

    /**
     * When true, a transfer runs from the other pane's directory into this pane's directory (see
     * startTransferWithDirection); it is cleared on cancel, in continueTransfer and by
     * clearReverseDirection.
     */
    private boolean reverseDirection = false;

    /**
     * Set by the remote-file dialog's download choice; TransferEndRunnable clears it and opens the
     * file, and while it is set startTransfer sends remote-to-remote requests down the download
     * path.
     */
    private boolean transferInProgress = false;

    private AlertDialog progressDialog;

    /**
     * Destination of a download-to-open, written by the remote-file dialog as the other pane's
     * directory plus the file name, and used by openFileLocally when it is given no path.
     */
    private String currentPath;
    private SftpProgressMonitor progressMonitor;
    private SftpFileListFragment activeFragment;
    /**
     * Content URI to open after a download; when set, TransferEndRunnable hands it to
     * openWithExternalApp instead of copying a local file.
     */
    private Uri pendingUri = null;

    private final LoadingDialogHelper dialogHelper = new LoadingDialogHelper();

    /**
     * Stored as a plain Fragment but cast back to SftpFragment whenever an editor command is
     * opened, and used as the launching fragment for local viewer intents.
     */
    public SftpTransferController(SftpFragment mFragment) {
        super();
        maxSizeLimitKey = "Max_size_limit_scp";
        this.mFragment = mFragment;
    }

    /**
     * The raw List is stored without checks; every element must be an SftpFileListFragment, or the
     * typed for-each loops throw ClassCastException.
     */
    public void setFileList(List files) {
        this.fragments = files;
    }

    /**
     * Looks at panes not equal to initiator in list order. It returns null as soon as one has no
     * session, returns the host type of the first one with an SSH connection, and skips panes that
     * have a session but no connection, returning null if none remain.
     */
    @Nullable
    public LocationType getOtherHostType(@Nullable SftpFileListFragment initiator) {
        for (SftpFileListFragment fragment : fragments) {
            if (!initiator.equals(fragment)) {
                SshCertificateCopier sftpSession = fragment.getSftpSession();

                if (sftpSession == null) {
                    return null;
                }

                if (sftpSession.getSshConnection() != null) {
                    return sftpSession.getSshConnection().getHostType();
                }
            }
        }
        return null;
    }

    @Nullable
    public AlertDialog getProgressDialog() {
        return this.progressDialog;
    }

    /**
     * True only when every pane has a session and each non-S3 session also has an SSH connection;
     * S3 sessions count as ready without one. An empty pane list yields true.
     */
    public boolean allHostsReadyForTransfer() {
        for (SftpFileListFragment fragment : fragments) {
            SshCertificateCopier sftpSession = fragment.getSftpSession();
            if (sftpSession == null) {
                return false;
            }
            if (sftpSession.isS3Manager()) {
                continue;
            }
            Connection connection = sftpSession.getSshConnection();
            if (connection == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses how to open an entry from where the two sides live. A local file opens in another
     * app, by its content URI when it has one or else from a private-storage copy. For a remote
     * file, the download-or-edit dialog is shown when the other side is local or unknown, and a
     * remote-to-remote choice dialog otherwise.
     */
    public void openFile(@Nullable SftpFileListFragment fragment,
                         @NonNull FileSystemEntry fileEntry) {
        SshCertificateCopier sftpSession = fragment.getSftpSession();

        if (sftpSession == null) {
            return;
        }

        // Local means the session has an SSH connection whose host type is local; a session
        // without a connection counts as remote here.
        boolean initiatorIsLocal = sftpSession.getSshConnection() != null &&
                sftpSession.getSshConnection().getHostType() == LocationType.local;
        // A null type, which means the other pane has no session or no connection, is treated the
        // same as local.
        boolean otherIsLocal = getOtherHostType(fragment) == LocationType.local ||
                getOtherHostType(fragment) == null;

        // For example, current directory /home/u and entry a.txt give /home/u/a.txt.
        String path = fragment.getCurrentPath() + File.separator + fileEntry.getName();
        if (initiatorIsLocal) {
            if (fileEntry.getUri() != null) {
                openWithExternalApp(fragment, path, fileEntry.getUri());
            } else {
                openFileLocally(mFragment, path);
            }
        } else {
            if (otherIsLocal) {
                showRemoteFileActionDialog(fragment, fileEntry, path);
            } else {
                showFileChoiceDialog(fragment, fileEntry, path);
            }
        }
    }

    /**
     * Relists the opposite pane; getOtherFragment throws when there is no other pane, and a pane
     * without a session is left alone.
     */
    public void refreshOtherList(@NonNull SftpFileListFragment parent) {
        SftpFileListFragment other = getOtherFragment(parent);
        SshCertificateCopier sftpSessionCopier = other.getSftpSession();

        if (sftpSessionCopier == null) {
            return;
        }

        sftpSessionCopier.ls();
    }

    /**
     * Relists this pane through its own session; does nothing until a session is attached.
     */
    public void refreshList(@NonNull SftpFileListFragment parent) {
        SshCertificateCopier sftpSessionCopier = parent.getSftpSession();
        if (sftpSessionCopier == null) {
            return;
        }

        sftpSessionCopier.ls();
    }

    public void delegateFileAction(SftpFileListFragment parent, FileSystemEntry fileEntry) {
        dialogHelper.handleFileAction(parent, fileEntry);
    }

    /**
     * Only drops the reference; callers dismiss the dialog first, and the next showProgressDialog
     * builds a new one.
     */
    public void clearProgressDialog() {
        this.progressDialog = null;
    }

    /**
     * Pre-fills the field with the last path segment and places the cursor after it. The split
     * array is handed to renameFile, which swaps that segment and rejoins the path; for example
     * /srv/a.txt splits to ["", "srv", "a.txt"] and the field shows a.txt.
     */
    public void showRenameDialog(@NonNull SftpFileListFragment fragment,
                                 final @NonNull String path) {

        Context context = fragment.getActivity();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout editTextView = (LinearLayout) inflater.inflate(
                R.layout.edit_text_dialog, null
        );
        final TextInputEditText editText = editTextView
                .findViewById(R.id.editTextDialog);
        final TextInputLayout editTextLayout = editTextView
                .findViewById(R.id.edit_text_dialog_input_layout);

        String[] strings = path.split(File.separator);
        // split drops trailing empty strings, so a path made only of separators gives an empty
        // array and an empty name.
        String name = strings.length == 0 ? "" : strings[strings.length - 1];
        editText.setText(name);
        editText.setSelection(name.length());
        dialogHelper.showDialog(fragment, R.string.sftp_rename_dialog_title,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        renameFile(dialog, editText, strings, fragment, path);
                    }
                },
                editTextLayout,
                editText, editTextView);
    }

    /**
     * Shows the editor picker; the click handler passes the button to onEditorSelected, and only
     * OK builds and runs the editor command.
     */
    public void showEditorChooser(@NonNull SftpFileListFragment fragment,
                                  final @NonNull String path) {
        final View select_editor = View.inflate(fragment.getContext(),
                R.layout.dialog_select_editor_layout, null);
        final TextInputEditText customEditor = select_editor.findViewById(R.id.edit_text_custom_editor);
        final TextInputLayout customEditorLayout = select_editor.findViewById(R.id.edit_text_custom_editor_layout);
        dialogHelper.showDialog(fragment, R.string.sftp_remote_file_select_editor_title,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onEditorSelected(fragment, path, select_editor, dialog, which);
                    }
                }, customEditorLayout, customEditor, select_editor);
    }

    /**
     * False for a null pane, otherwise whether the opposite pane has a session; getOtherFragment
     * throws when there is no other pane.
     */
    private boolean hasOtherManager(SftpFileListFragment fragment) {
        if (fragment == null) {
            return false;
        }
        return getOtherFragment(fragment).getSftpSession() != null;
    }

    /**
     * Returns the first pane not equal to the given one; with fewer than two panes it throws
     * NullPointerException rather than returning null.
     */
    private SftpFileListFragment getOtherFragment(SftpFileListFragment fragment) {
        for (SftpFileListFragment f : fragments) {
            if (!fragment.equals(f)) {
                return f;
            }
        }
        throw new NullPointerException();
    }

    /**
     * The destination of a transfer is the other pane's current directory.
     */
    private String getTargetPath(SftpFileListFragment source) {
        String targetPath = getOtherPath(source);
        return targetPath;
    }

    private String getOtherPath(SftpFileListFragment source) {
        for (SftpFileListFragment f : fragments) {
            if (!source.equals(f)) {
                return f.getCurrentPath();
            }
        }
        throw new NullPointerException();
    }

    /**
     * Looks up the views of the inflated progress layout and gives them to a
     * TransferProgressMonitor, which updates them from the transfer side through UI-thread
     * runnables. The title is made multi-line and un-ellipsized so long names wrap.
     */
    private SftpProgressMonitor createProgressMonitor(SftpFileListFragment fragment, View view) {
        TextView title = view.findViewById(R.id.spiner_dropdown_title);
        title.setEllipsize(null);
        title.setSingleLine(false);
        TextView fromView = view.findViewById(R.id.tvTransferFrom);
        TextView toView = view.findViewById(R.id.tvTransferTo);
        TextView sizeView = view.findViewById(R.id.textViewSubLeftAt);
        TextView percentView = view.findViewById(R.id.textViewToday);
        ProgressBar mainProgress = view.findViewById(R.id.progressBarSubscript);
        TextView totalView = view.findViewById(R.id.textViewTotal);
        TextView additionalPercentView = view.findViewById(R.id.textViewCurrent);
        ProgressBar addProgress = view.findViewById(R.id.additionalProgressBar);
        TransferProgressMonitor progressMonitor = new TransferProgressMonitor(this, fragment,
                title,
                addProgress,
                fromView, toView,
                sizeView, percentView, mainProgress,
                additionalPercentView, totalView);
        return progressMonitor;
    }

    /**
     * Formats a byte count with one decimal. With si, powers of 1000 use k/M/G/T/P/E; otherwise
     * powers of 1024 use Ki/Mi and so on. For example, 1,500,000 bytes with si gives exp 2, prefix
     * M and "1.5 MB", while counts below one unit print as "999 B".
     */
    public static String humanReadableSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp is the largest power of the unit not above bytes; it is at least 1 here, and
        // Long.MAX_VALUE reaches only 6, so charAt(exp - 1) stays within the six prefixes.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);

    }

    /**
     * Callback run by HostConnector after it connects. On connect, it starts the transfer from
     * this pane's current path into targetPath, with the newly connected session as the other side
     * and the controller's current progress monitor. Messages appear as snackbars on
     * activeFragment, which must be set by then.
     */
    private TransferCallback createTransferCallback(SftpFileListFragment fragment,
                                                    int direction, List<FileSystemEntry> files,
                                                    String targetPath,
                                                    SftpManager localSftpManager) {
        return new TransferCallback() {

            @Override
            public void showMessage(String text) {
                SnackbarUtils.factory.makeInfo(getActiveFragment(SftpTransferController.this).requireContext(),
                        getActiveFragment(SftpTransferController.this).requireView(),
                        text, 0).show();
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onConnected(SshCertificateCopier sshCertificateCopier) {
                // The pane's own session is cast to SftpManager; if there is no session the
                // callback ends without transferring.
                SftpManager sftpManager = (SftpManager) fragment.getSftpSession();

                if (sftpManager == null) {
                    return;
                }

                sftpManager.startTransferFilesFromRemoteHostToLocalStorage(
                        direction,
                        fragment.getCurrentPath(),
                        files, targetPath, localSftpManager,
                        (SftpManager) sshCertificateCopier,
                        getProgressMonitor(SftpTransferController.this));
            }
        };
    }

    /**
     * Handler for the progress dialog's Cancel button. It stops the monitor so update() starts
     * returning false and drops any reverse transfer; then dialog.cancel() fires the cancel
     * listener, onProgressCancelled, which dismisses the dialog and cancels every pane's transfer.
     */
    private void onTransferCancelled(DialogInterface dialog, int id) {
        if (progressMonitor != null) {
            progressMonitor.stop();
        }
        reverseDirection = false;
        dialog.cancel();
    }

    /**
     * Dismisses and forgets the dialog so the next transfer builds a fresh one, then cancels
     * transfers on every pane whose session is an SftpManager.
     */
    private void onProgressCancelled(DialogInterface dialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        clearProgressDialog();

        for (SftpFileListFragment fragment : fragments) {
            SshCertificateCopier sshCertificateCopier = fragment.getSftpSession();
            if (sshCertificateCopier instanceof SftpManager) {
                SftpManager sftpManager = (SftpManager) sshCertificateCopier;
                sftpManager.cancelTransferring();
            }
        }
    }

    private void onEditorSelected(SftpFileListFragment fragment, String path, View view,
                                  DialogInterface dialog, int which) {
        // Only OK runs the editor; Cancel closes the chooser.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            runEditorCommand(fragment, path, view);
        }
    }

    /**
     * Shown instead of a transfer when the other pane has no session. It cannot be cancelled, so
     * only OK closes it.
     */
    private void showSelectHostDialog(Context context) {
        DialogBuilder alertDialog = new DialogBuilder(context);
        alertDialog.setTitle(R.string.sftp_select_host_to_copying_dialog_title);
        alertDialog.setMessage(R.string.sftp_select_host_to_copying_dialog_message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.ok,
                (dialog, pos) -> dialog.cancel());
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Wraps the single entry in a new list and takes the normal transfer path.
     */
    public void transferSingleFile(SftpFileListFragment fragment, FileSystemEntry file) {
        List<FileSystemEntry> files = new ArrayList<>();
        files.add(file);
        startTransfer(fragment, files);
    }

    /**
     * The host to connect comes from HostConnector's static connection field, not from either
     * pane. Once connected, the callback starts the transfer with the new session as the target
     * side.
     */
    private void connectAndTransfer(SftpFileListFragment fragment, int direction,
                                    List<FileSystemEntry> files, String targetPath,
                                    SftpManager localSftpManager) {
        HostConnector connector = new HostConnector(fragment.requireActivity());
        Connection connection = HostConnector.connection;
        TransferCallback callback = createTransferCallback(fragment, direction,
                files, targetPath,
                localSftpManager);
        connector.connect(connection, connection.getId(), callback);
    }

    /**
     * Sends files from this pane to the other pane's current directory. Order: check that the
     * other pane has a session, create the monitor, show the progress dialog, then pick a branch
     * from the direction flags and host types. Each branch passes an int direction code that the
     * session interprets. A null fragment, or an other pane without a session, never reaches the
     * dialog.
     */
    public void startTransfer(SftpFileListFragment fragment,
                              List<FileSystemEntry> files) {
        if (!hasOtherManager(fragment)) {
            if (fragment != null) {
                showSelectHostDialog(fragment.getActivity());
            }
            return;
        }

        // Computed once, so every branch sends to the same directory.
        String targetPath = getTargetPath(fragment);
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.progress_layout, null);
        progressMonitor = createProgressMonitor(fragment, view);
        showProgressDialog(fragment.getActivity(), view);

        // A reverse transfer skips all host-type checks and uses direction code 0;
        // startTransferWithDirection swaps source and target when the flag is set.
        if (reverseDirection) {
            startTransferWithDirection(0, fragment,
                    files, targetPath,
                    progressMonitor);
            return;
        }
        SftpManager localSftpManager = (SftpManager) fragment.getSftpSession();
        if (localSftpManager == null) {
            return;
        }

        LocationType otherHost = getOtherHostType(fragment);

        // This pane is local. A local other pane gets an on-device copy; otherwise the code is 7
        // for an S3 target and 0 for an SSH target.
        if (localSftpManager.getSshConnection() != null &&
                localSftpManager.getSshConnection().getHostType() == LocationType.local) {
            SftpManager sftpManager = (SftpManager) (getOtherFragment(fragment).getSftpSession());
            if (otherHost == LocationType.local) {
                localSftpManager.startTransferFromLocalToLocal(fragment.getCurrentPath(),
                        targetPath,
                        files, localSftpManager,
                        sftpManager,
                        progressMonitor);
            } else {
                int direction = sftpManager.isS3Manager() ? 7 : 0;
                startTransferWithDirection(direction, fragment, files, targetPath,
                        progressMonitor);
            }
            return;

        } else if (otherHost == LocationType.local) {
            SftpManager otherSftpManager = (SftpManager) getOtherFragment(fragment).getSftpSession();
            int direction = localSftpManager.isS3Manager() ? 4 : 2;

            localSftpManager.startTransferFilesFromRemoteHostToLocalStorage(
                    direction,
                    fragment.getCurrentPath(),
                    files, targetPath,
                    localSftpManager,
                    otherSftpManager,
                    progressMonitor);
            return;
        }

        // Both sides are remote. A download started from the remote-file dialog reuses the
        // download codes and connects first if the other pane has no session; any other request
        // goes through continueTransfer.
        if (transferInProgress) {
            SftpManager otherSftpManager = (SftpManager) getOtherFragment(fragment).getSftpSession();
            int directionType = localSftpManager.isS3Manager() ? 4 : 2;
            if (otherSftpManager == null) {
                connectAndTransfer(fragment, directionType, files, targetPath, localSftpManager);
            } else {
                localSftpManager.startTransferFilesFromRemoteHostToLocalStorage(
                        directionType,
                        fragment.getCurrentPath(),
                        files, targetPath,
                        localSftpManager,
                        otherSftpManager,
                        progressMonitor);
            }
            return;
        } else {
            continueTransfer(fragment, files, targetPath, progressMonitor);
        }
    }

    /**
     * Starts a copy between two remote sessions and returns quietly if either is missing. The code
     * is 1 for two SSH hosts, 6 when both are S3, 5 when only the source is S3 and 8 when only the
     * target is.
     */
    protected void transferBetweenRemoteHosts(@NonNull SftpFileListFragment fragment,
                                              @NonNull final List<FileSystemEntry> files,
                                              @NonNull final String targetPath,
                                              final SftpProgressMonitor progressMonitor) {
        SftpManager sftpManager = (SftpManager) fragment.getSftpSession();

        SftpManager otherSftpManager = (SftpManager) getOtherFragment(fragment).getSftpSession();

        if (sftpManager == null) {
            return;
        }

        if (otherSftpManager == null) {
            return;
        }

        int directionType = 1;
        if (sftpManager.isS3Manager() && otherSftpManager.isS3Manager()) {
            directionType = 6;
        } else if (sftpManager.isS3Manager()) {
            directionType = 5;
        } else if (otherSftpManager.isS3Manager()) {
            directionType = 8;
        }

        sftpManager.startTransferFilesBetweenRemoteHosts(
                directionType,
                fragment.getCurrentPath(),
                targetPath,
                sftpManager, otherSftpManager,
                files, this.progressMonitor
        );
    }

    /**
     * With reverseDirection set, clears it and calls handlePendingTransfer. Otherwise, when no
     * download-to-open is flagged, it measures the selection and transfers; when one is flagged it
     * only clears the reverse flag.
     */
    private void continueTransfer(SftpFileListFragment fragment,
                                  List<FileSystemEntry> files, String targetPath,
                                  SftpProgressMonitor progressMonitor) {
        if (reverseDirection) {
            reverseDirection = false;
            handlePendingTransfer(fragment, files, targetPath, progressMonitor);
        } else if (!transferInProgress) {
            calculateSizeAndTransfer(fragment, files, targetPath, progressMonitor);
        } else {
            reverseDirection = false;
        }
    }


    /**
     * Both branches call the same local-to-remote start. reverseDirection only swaps which path
     * and session act as source and target, so files move from the other pane's directory into
     * this pane's directory. Nothing starts if either session is missing.
     */
    private void startTransferWithDirection(int direction, SftpFileListFragment fragment,
                                            List<FileSystemEntry> files,
                                            String targetPath, SftpProgressMonitor progressMonitor) {
        if (reverseDirection) {
            SftpManager targetManager = (SftpManager) getOtherFragment(fragment).getSftpSession();
            SftpManager localSftpManager = (SftpManager) fragment.getSftpSession();
            if (targetManager != null && localSftpManager != null) {
                localSftpManager.startTransferFilesFromLocalStorageToRemoteHost(
                        direction,
                        targetPath, fragment.getCurrentPath(),
                        targetManager,
                        localSftpManager,
                        files, progressMonitor);
            }
        } else {
            SftpManager localSftpManager = (SftpManager) fragment.getSftpSession();
            SftpManager targetManager = (SftpManager) getOtherFragment(fragment).getSftpSession();
            if (localSftpManager != null && targetManager != null) {
                localSftpManager.startTransferFilesFromLocalStorageToRemoteHost(
                        direction,
                        fragment.getCurrentPath(), targetPath,
                        localSftpManager,
                        targetManager,
                        files, progressMonitor);
            }
        }
    }

    /**
     * Asks this pane's session for the selection's byte size and decides in the callback. Over the
     * limit with an SSH connection on both sides, it offers a choice between an scp script and
     * transferring anyway. Over the limit otherwise, it warns and allows proceeding. Within the
     * limit, it copies between the remote hosts directly.
     */
    private void calculateSizeAndTransfer(SftpFileListFragment fragment,
                                          final List<FileSystemEntry> files,
                                          final String targetPath,
                                          final SftpProgressMonitor progressMonitor) {
        SshCertificateCopier sshCertificateCopier = fragment.getSftpSession();
        if (sshCertificateCopier == null) {
            return;
        }

        sshCertificateCopier.calculateSizeChosen(fragment.getCurrentPath(), files,
                new SizeCallback() {
            @Override
            public void onSizeCalculated(long totalBytes) {
                // The stored value is an index into max_scp_size and defaults to the middle entry;
                // parseSizeLimit converts the chosen label to bytes.
                SharedPreferences scpSharedPreferences = TermiusStorage.getInstance().getPreferences();
                String[] sizeList = TermiusApplication.getInstance().
                        getResources().getStringArray(R.array.max_scp_size);
                String sizeString = sizeList[scpSharedPreferences.
                        getInt(maxSizeLimitKey, sizeList.length / 2)];
                long totalSizeBytesLimit = parseSizeLimit(sizeString);
                DialogInterface.OnClickListener onTransferClick =
                        (dialog, which) -> onTransferChoice(fragment,
                                files,targetPath,
                        progressMonitor,dialog,which);

                // Cancelling either size dialog closes the progress dialog that startTransfer
                // opened.
                DialogInterface.OnCancelListener onCancelListener = this::onSizeDialogCancel;
                if (totalBytes > totalSizeBytesLimit &&
                        sshCertificateCopier.getSshConnection() != null &&
                        getOtherFragmentFor(fragment).getSftpSession()
                        .getSshConnection() != null) {
                    dialogHelper.showLargeFileConfirm(fragment, onTransferClick, onCancelListener,
                            getOtherFragmentFor(fragment));
                    return;
                }
                // Reached when over the limit but one side has no SSH connection, so no scp
                // command is offered; the warning only allows proceeding or cancelling.
                if (totalBytes > totalSizeBytesLimit) {
                    dialogHelper.showLargeFileWarning(fragment, (dialog, which) ->
                            onOversizeProceed(fragment,files,targetPath,progressMonitor,dialog,which),
                            onCancelListener,getOtherFragmentFor(fragment));
                    return;
                } else {
                    transferBetweenRemoteHosts(fragment,files,targetPath,progressMonitor);
                }
            }


            // In the confirm dialog, the negative button transfers anyway. The positive button
            // closes the progress dialog and shows an scp command instead, built for the helper's
            // stored host URI.
            private void onTransferChoice(SftpFileListFragment fragment,
                                          List<FileSystemEntry>files,
                                          String targetPath,
                                          SftpProgressMonitor monitor,
                                          DialogInterface dialog,int which) {
                switch (which){
                    case DialogInterface.BUTTON_NEGATIVE:
                        transferBetweenRemoteHosts(fragment,files,targetPath,monitor);
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        progressDialog.dismiss();
                        clearProgressDialog();
                        dialog.cancel();
                        // The helper's URI is the host where the script will run; buildScpCommand
                        // falls back to the source host when it is null.
                        String command = buildScpCommandFor(SftpTransferController.this,
                                fragment, files, targetPath,
                                getDialogHelper(SftpTransferController.this).getUri());
                        showScriptDialog(command);
                        break;
                }
            }

            // Any button of the warning dialog proceeds; the clicked button is not examined.
            private void onOversizeProceed(SftpFileListFragment fragment,
                                           List<FileSystemEntry>files,
                                           String targetPath,
                                           SftpProgressMonitor monitor,
                                           DialogInterface dialog,int which) {
                transferBetweenRemoteHosts(fragment,files,targetPath,monitor);
            }

            private void onSizeDialogCancel(DialogInterface onCancelListener) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    clearProgressDialog();
                }
            }

            // Parses labels of the form "<number> <unit>", with kB, MB and GB taken as powers of
            // 1024. For example, "500 MB" gives 500 × 1,048,576 = 524,288,000 bytes. An unknown
            // unit leaves the bare number, and a non-numeric or zero value returns Long.MAX_VALUE,
            // which no size can exceed, so no dialog appears.
            private long parseSizeLimit(String sizeLimit) {
                String[] sizeStrings = sizeLimit.split("\\ ");
                Long size;
                try {
                    size = Long.parseLong(sizeStrings[0]);
                } catch (Exception ex) {
                    size = 0L;
                }

                if (sizeStrings.length > 1) {
                    if (sizeStrings[1].equals("kB")) {
                        size *= 1024L;
                    } else if (sizeStrings[1].equals("MB")) {
                        size *= (1024L * 1024L);
                    } else if (sizeStrings[1].equals("GB")) {
                        size *= (1024L * 1024L * 1024L);
                    }
                }

                if (size.longValue() == 0) {
                    Timber.w("Possible incorrect settedSize");
                    return Long.MAX_VALUE;
                }

                return size;
            }

            // Shows the generated scp command in an editable field, so it can be changed before it
            // runs.
            private void showScriptDialog(String command) {
                Context context = fragment.getActivity();
                LayoutInflater inflater = LayoutInflater.from(context);
                LinearLayout editTextView = (LinearLayout) inflater.inflate(
                        R.layout.edit_text_dialog, null
                );
                final TextInputEditText editText = editTextView
                        .findViewById(R.id.editTextDialog);
                final TextInputLayout editTextLayout = editTextView
                        .findViewById(R.id.edit_text_dialog_input_layout);
                editText.setText(command);

                LoadingDialogHelper helper = getDialogHelper(SftpTransferController.this);

                helper.showDialog(fragment,
                        R.string.script,
                        (dialog, which) -> {
                            onScriptDialogClick(editText, fragment, dialog, which);
                        }, editTextLayout, editText, editTextView);
            }

            // Negative hides the keyboard using the field's window token, then dismisses. Positive
            // reads the possibly edited text and runs it in a terminal.
            private void onScriptDialogClick(TextInputEditText editText,
                                             SftpFileListFragment fragment,
                                             DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        }
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_POSITIVE:
                        String script = EditTextUtils.textOf(editText);
                        openTerminalFor(SftpTransferController.this, fragment, script);
                        dialog.cancel();
                        break;
                }
            }
        });
    }

    private SftpFileListFragment getOtherFragmentFor(SftpFileListFragment fragment) {
        return getOtherFragment(fragment);
    }

    private String getOtherPathFor(SftpFileListFragment fragment) {
        return getOtherPath(fragment);
    }

    private static String buildScpCommandFor(SftpTransferController sftpTransferController,
                                             SftpFileListFragment sftpFileListFragment,
                                             List<FileSystemEntry> files, String targetPath,
                                             URI uri) {
        return sftpTransferController.buildScpCommand(sftpFileListFragment,
                files, targetPath, uri);
    }

    /**
     * Passes editor + quoted path + "; exit" to openWithCommand together with the pane's index in
     * the list, so the shell exits when the editor quits; for example, "vim " and /etc/a b give
     * vim '/etc/a b'; exit. The editor is recorded as recent, and the pane's loading dialog is
     * shown if the host fragment reports enabled.
     */
    public void openInEditor(SftpFileListFragment fragment, final String path, String editor) {
        // Stays 0 when the pane is not found in the list.
        int position = 0;
        for (SftpFileListFragment f : fragments) {
            if (fragment.equals(f)) {
                position = fragments.indexOf(f);
                break;
            }
        }
        String replacedPath = quoteForShell(path);
        saveLastEditor(fragment.getActivity(), editor);
        String resultCommand = editor + replacedPath + "; exit";

        ((SftpFragment) mFragment).openWithCommand(resultCommand, position);
        if (((SftpFragment) mFragment).isEnabled()) {
            fragment.getLoadingDialog().show(fragment.getChildFragmentManager());
        }
    }

    private static void openTerminalFor(SftpTransferController sftpTransferController,
                                        SftpFileListFragment sftpFileListFragment,
                                        String command) {
        sftpTransferController.openTerminalWithCommand(sftpFileListFragment, command);
    }

    /**
     * Attaches command + " && exit" as a startup snippet on the helper's connection, so the shell
     * closes only if the command succeeds. From MainActivity it simply enqueues a terminal for
     * that connection.
     */
    private void openTerminalWithCommand(SftpFileListFragment sftpFileListFragment,
                                         String command) {
        SnippetItem snippet = new SnippetItem(
                command + " && exit" + '\n',
                -1L);
        Connection connection = dialogHelper.getConnection();
        connection.getOrCreateSshPropertiesIfNotExist().setStartupSnippet(snippet);
        if (sftpFileListFragment.getActivity() instanceof MainActivity) {
            TerminalConnectionManager.enqueueStartTerminalSession(connection);
            return;
        }
        // When this pane's host URI matches the helper's, it tries putPath on this pane, then on
        // the other pane if that one also matches, and opens a new terminal only if neither
        // accepts. If only the other pane matches and its putPath fails, the snippet goes onto the
        // other pane's own connection. If neither matches, a terminal is opened directly.
        if (sftpFileListFragment.getSftpSession().getSshConnection().getUri().equals(dialogHelper.getUri())) {
            if (!sftpFileListFragment.getSftpSession().putPath(command) &&
                    (!getOtherFragment(sftpFileListFragment).getSftpSession().getSshConnection().getUri().equals(dialogHelper.getUri()) ||
                            !getOtherFragment(sftpFileListFragment).getSftpSession().putPath(command))) {
                TerminalConnectionManager.enqueueStartTerminalSession(connection);
            }
            return;
        }
        if (!getOtherFragment(sftpFileListFragment).getSftpSession().getSshConnection().getUri().equals(dialogHelper.getUri())) {
            TerminalConnectionManager.enqueueStartTerminalSession(connection);
            return;
        }
        if (!getOtherFragment(sftpFileListFragment).getSftpSession().putPath(command)) {
            Connection sshConnection = getOtherFragment(sftpFileListFragment).getSftpSession().getSshConnection();
            sshConnection
                    .getOrCreateSshPropertiesIfNotExist()
                    .setStartupSnippet(snippet);
            TerminalConnectionManager.enqueueStartTerminalSession(sshConnection);
        }
    }

    /**
     * Builds one scp command line to run on hostUri. A side whose URI equals hostUri is written as
     * a plain path and the other side as user@host:path, with -P for a non-22 port on a side that
     * is not hostUri. A single -r is added if any entry is a directory. Returns "" when a session
     * or URI is missing. For example, source equal to hostUri and target u@h port 2222 give scp -P
     * 2222 '/src/a.txt' u@h:'/dst'.
     */
    private String buildScpCommand(SftpFileListFragment sftpFileListFragment,
                                   List<FileSystemEntry> files, String targetPath,
                                   URI hostUri) {
        SshCertificateCopier sftpManager = sftpFileListFragment.getSftpSession();
        SshCertificateCopier secondSftpManager =
                getOtherFragment(sftpFileListFragment).getSftpSession();
        if (sftpManager == null || secondSftpManager == null) {
            return "";
        }
        URI cmdHostUri = sftpManager.getSshConnection().getUri();
        URI cmdTargetUri = secondSftpManager.getSshConnection().getUri();
        if (hostUri == null) {
            hostUri = cmdHostUri;
        }
        if (hostUri == null || cmdHostUri == null || cmdTargetUri == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("scp ");
        if (!hostUri.equals(cmdHostUri) && cmdHostUri.getPort() != 22) {
            stringBuilder.append("-P ").append(cmdHostUri.getPort()).append(" ");
        }
        if (!hostUri.equals(cmdTargetUri) && cmdTargetUri.getPort() != 22) {
            stringBuilder.append("-P ").append(cmdTargetUri.getPort()).append(" ");
        }
        for (FileSystemEntry entry : files) {
            if (entry.isDirectory()) {
                stringBuilder.append("-r ");
                break;
            }
        }
        StringBuilder sources = new StringBuilder();
        for (FileSystemEntry entry : files) {
            String source = sftpFileListFragment.getCurrentPath() + "/" + entry.getName();
            if (sources.length() > 0) {
                sources.append(" ");
            }
            sources.append(quoteForShell(source));
        }
        if (!hostUri.equals(cmdHostUri)) {
            stringBuilder.append(cmdHostUri.getUserInfo()).append("@")
                    .append(cmdHostUri.getHost()).append(":")
                    .append(quoteForShell(sources.toString())).append(" ");
        } else {
            stringBuilder.append(sources).append(" ");
        }
        if (!hostUri.equals(cmdTargetUri)) {
            stringBuilder.append(cmdTargetUri.getUserInfo()).append("@")
                    .append(cmdTargetUri.getHost()).append(":")
                    .append(quoteForShell(targetPath));
        } else {
            String path = quoteForShell(targetPath);
            stringBuilder.append(path);
        }
        return stringBuilder.toString();
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
     * quote, reopen), so a POSIX shell reads it as one literal word; it's becomes 'it'\''s'.
     */
    private static String quoteForShell(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Keeps the two most recent editors in private preferences. For example, with "vim " stored
     * and "nano " chosen, lastEditor becomes "nano " and lastButOne "vim ". Choosing "vim " again
     * instead stores lastEditor "" and lastButOne "vim ". An empty lastEditor takes its value from
     * lastButOne before the comparison.
     */
    public void saveLastEditor(Context context, String newEditor) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("sharedPreferenceSftpEditorsRate", Context.MODE_PRIVATE);

        String lastEditor = sharedPreferences.getString("lastEditor", "");

        if (TextUtils.isEmpty(lastEditor)) {
            lastEditor = sharedPreferences.getString("lastButOne", "");
        }

        // String.valueOf turns a null editor into the text "null" instead of throwing.
        String editorValue = String.valueOf(newEditor);
        String storedEditor = !editorValue.equals(lastEditor) ? editorValue : "";

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lastEditor", storedEditor);
        editor.putString("lastButOne", lastEditor);
        editor.apply();
    }

    /**
     * Resolves the editor from the checked radio button: the last child means the custom field,
     * trimmed plus one trailing space, and any earlier child indexes editors. The command is then
     * built and opened as in openInEditor.
     */
    private void runEditorCommand(SftpFileListFragment fragment, String path, View select_editor) {
        final RadioGroup editors_radio_group = select_editor.findViewById(R.id.editors_radio_group);
        final EditText custom_editor = select_editor.findViewById(R.id.edit_text_custom_editor);

        int position = 0;
        for (SftpFileListFragment f : fragments) {
            if (fragment.equals(f)) {
                position = fragments.indexOf(f);
                break;
            }
        }

        StringBuilder cmd = new StringBuilder();
        View checkedRadioButton = editors_radio_group.findViewById(
                editors_radio_group.getCheckedRadioButtonId()
        );
        // The child position must line up with the editors array for every button except the last.
        int radioButtonIndex = editors_radio_group.indexOfChild(checkedRadioButton);
        String editor;
        if (radioButtonIndex == editors_radio_group.getChildCount() - 1) {
            editor = custom_editor.getText().toString().trim() + " ";
        } else {
            editor = editors[radioButtonIndex];
        }
        cmd.append(editor)
                .append(quoteForShell(path))
                .append("; exit");
        saveLastEditor(fragment.getActivity(), editor);
        ((SftpFragment) mFragment).openWithCommand(cmd.toString(), position);
        if (((SftpFragment) mFragment).isEnabled()) {
            fragment.getLoadingDialog().show(fragment.getChildFragmentManager());
        }
    }

    /**
     * Positive starts a download-then-open: it sets transferInProgress, records the file's
     * destination in the other pane as currentPath for TransferEndRunnable, and transfers the one
     * file. Negative opens the editor chooser instead.
     */
    private void showRemoteFileActionDialog(SftpFileListFragment fragment, FileSystemEntry file, String path) {
        dialogHelper.showDialog(fragment, R.string.sftp_remote_file_action_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case BUTTON_POSITIVE:
                        transferInProgress = true;
                        // For example, other directory /dl and file a.txt give /dl/a.txt;
                        // openFileLocally resolves this under the app's private directory.
                        currentPath = String.format("%s/%s", getOtherPathFor(fragment), file.getName());
                        activeFragment = fragment;
                        transferSingleFile(fragment, file);
                        break;
                    case BUTTON_NEGATIVE:
                        showEditorChooser(fragment, path);
                        break;
                }
            }
        }, null, null, null);
    }

    /**
     * Used when both sides are remote. Negative edits the file in a terminal; positive copies it
     * to the other pane without setting transferInProgress, so nothing is opened afterwards.
     */
    private void showFileChoiceDialog(SftpFileListFragment fragment, FileSystemEntry file, String path) {
        dialogHelper.showDialog(fragment, R.string.sftp_remote_file_action_title2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case BUTTON_NEGATIVE:
                        showEditorChooser(fragment, path);
                        break;
                    case BUTTON_POSITIVE:
                        activeFragment = fragment;
                        transferSingleFile(fragment, file);
                        break;
                }
            }
        }, null, null, null);
    }

    /**
     * Opens a content URI in another app, granting read and write access. The MIME type comes from
     * the text after the last dot of fileName (a.tar.gz gives gz) and defaults to text/plain. It
     * does nothing when the fragment is detached or no app resolves the intent.
     */
    private void openWithExternalApp(Fragment fragment, String fileName, Uri uri) {
        // Consumes the pending URI, so one set through setPendingUri is opened at most once.
        pendingUri = null;

        String[] extension = fileName.split("\\.");
        String mimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        extension[extension.length - 1].toLowerCase(Locale.US)
                );
        if (mimeType == null) {
            mimeType = "text/plain";
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.setFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Context context = fragment.getActivity();
        if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_OPEN_FILE);
        }
    }

    /**
     * Builds the dialog only when none is held; otherwise it shows the existing one again. Back
     * and outside taps do not cancel it, so Cancel is the only way out.
     */
    private void showProgressDialog(Context context, View progressDialogContent) {
        if (progressDialog == null) {
            DialogBuilder dialogBuilder = new DialogBuilder(context);
            dialogBuilder.setTitle(R.string.sftp_transfer_title);
            dialogBuilder.setView(progressDialogContent);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setNegativeButton(R.string.cancel, (dialog, id) ->
                    onTransferCancelled(dialog, id));
            dialogBuilder.setOnCancelListener(dialog ->
                    onProgressCancelled(dialog));
            progressDialog = dialogBuilder.create();
        }
        progressDialog.show();
    }

    /**
     * Replaces the last path segment with the trimmed input, or Untitled when the field is empty,
     * and rejoins with the separator; ["", "srv", "a.txt"] with b.txt gives /srv/b.txt. Only
     * sessions that are not local show the pane's loading dialog afterwards.
     */
    private void renameFile(DialogInterface dialog, EditText editText,
                            String[] array, SftpFileListFragment fragment,
                            final String path) {
        String name;
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            name = editText.getText().toString().trim();
        } else {
            name = "Untitled";
        }

        array[array.length - 1] = name;
        StringBuilder newName = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                newName.append(File.separator);
            }
            newName.append(array[i]);
        }
        fragment.getSftpSession().rename(path, newName.toString());
        dialog.dismiss();
        if (fragment.getSftpSession().getSshConnection() != null &&
                fragment.getSftpSession().getSshConnection().getHostType() == LocationType.local) {
            return;
        }
        if (fragment.getLoadingDialog() != null) {
            fragment.getLoadingDialog().show(fragment.getChildFragmentManager());
        }
    }

    /**
     * Only when a reverse transfer was pending does it reset the flag and call onTransferFinished.
     */
    public void clearReverseDirection() {
        if (reverseDirection) {
            reverseDirection = false;

            onTransferFinished();
        }
    }

    public void onTransferFinished() {
    }

    /**
     * These static accessors let TransferEndRunnable in this package and the anonymous callbacks
     * above read and write private fields.
     */
    static Fragment getFragment(SftpTransferController sftpTransferController) {
        return sftpTransferController.mFragment;
    }

    static String getCurrentPath(SftpTransferController sftpTransferController) {
        return sftpTransferController.currentPath;
    }

    private static LoadingDialogHelper getDialogHelper(SftpTransferController sftpTransferController) {
        return sftpTransferController.dialogHelper;
    }

    static boolean isTransferInProgress(SftpTransferController sftpTransferController) {
        return sftpTransferController.transferInProgress;
    }

    static void setTransferInProgress(SftpTransferController sftpTransferController,
                                      boolean transferInProgress) {
        sftpTransferController.transferInProgress = transferInProgress;
    }

    private void handlePendingTransfer(SftpFileListFragment fragment,
                                       List<FileSystemEntry> files,
                                       String targetPath,
                                       SftpProgressMonitor progressMonitor) {
    }

    private static SftpProgressMonitor getProgressMonitor(SftpTransferController sftpTransferController) {
        return sftpTransferController.progressMonitor;
    }

    private static SftpFileListFragment getActiveFragment(SftpTransferController sftpTransferController) {
        return sftpTransferController.activeFragment;
    }

    static Uri getPendingUri(SftpTransferController sftpTransferController) {
        return sftpTransferController.pendingUri;
    }

    static void openWithExternalAppFor(SftpTransferController sftpTransferController,
                                       Fragment fragment, String fileName, Uri uri) {
        sftpTransferController.openWithExternalApp(fragment, fileName, uri);
    }

    /**
     * Set before a download so that TransferEndRunnable opens this URI in another app instead of
     * making a local copy.
     */
    public void setPendingUri(@Nullable Uri uri) {
        this.pendingUri = uri;
    }

    static void openFileLocallyFor(SftpTransferController sftpTransferController,
                                   Fragment fragment, String currentPath) {
        sftpTransferController.openFileLocally(fragment, currentPath);
    }

    /**
     * Copies a file from the app's private directory into a share directory and opens the copy
     * through the FileProvider with read and write access. A null path falls back to the
     * currentPath recorded by the download dialog.
     */
    private void openFileLocally(Fragment fragment, String currentPath) {
        Context context = TermiusApplication.getInstance();

        String relativePath = currentPath == null ? this.currentPath : currentPath;

        File shareDir = new File(TermiusApplication.getInstance().getFilesDir(),
                "share");
        // The return value is ignored; mkdir returns false when the directory already exists.
        shareDir.mkdir();

        File privateFile = new File(context.getFilesDir() + "/private",
                relativePath);
        String[] extension = privateFile.getName().split("\\.");
        String mimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        extension[extension.length - 1].toLowerCase(Locale.US)
                );
        if (mimeType == null) {
            mimeType = "text/plain";
        }
        // The random prefix gives every copy a new name, so createNewFile succeeds even when the
        // same file is opened twice.
        UUID uuid = UUID.randomUUID();
        File shareFile = new File(shareDir, uuid.toString() + privateFile.getName());
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            if (shareFile.createNewFile()) {
                in = SentryFileInputStream.Factory.create(new FileInputStream(privateFile), privateFile);
                out = SentryFileOutputStream.Factory.create(new FileOutputStream(shareFile), shareFile);

                FileChannel inChannel = in.getChannel();
                FileChannel outChannel = out.getChannel();
                // Copies from offset 0 up to the channel size, repeating until every byte has
                // been moved.
                long size = inChannel.size();
                long position = 0;
                while (position < size) {
                    long transferred = inChannel.transferTo(position, size - position, outChannel);
                    // Stops on a zero-byte transfer so a channel that makes no progress cannot
                    // loop forever.
                    if (transferred <= 0) {
                        break;
                    }
                    position += transferred;
                }
            }
        } catch (IOException ex) {
            ErrorLogger.instance.log(ex);
        } finally {
            // Both streams are closed even after a failed copy, and the output is flushed before
            // it closes.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException ex) {
                ErrorLogger.instance.log(ex);
            }
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        try {

            // getUriForFile throws IllegalArgumentException when the file is outside the
            // provider's configured paths. That case and a missing viewer both show the wrong-file
            // toast, but only the former is logged.
            Uri uri = FileProvider.getUriForFile(context,
                    AUTHORITY, shareFile);
            intent.setDataAndType(uri, mimeType);
            intent.setFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fragment.startActivityForResult(intent, REQUEST_CODE_OPEN_FILE);

        } catch (IllegalArgumentException ex) {
            Toast.makeText(context,
                    R.string.sftp_toast_wrong_file,
                    Toast.LENGTH_SHORT).show();
            ErrorLogger.instance.log(ex);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context,
                    R.string.sftp_toast_wrong_file,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
