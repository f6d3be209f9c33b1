/*
 * Each method fills a DialogBuilder with a title, a body and buttons and calls show(), except
 * createFolderDialog, which returns its dialog unshown. Most Cancel buttons take no listener. The
 * script and storage-class dialogs give one listener both buttons, so it has to tell them apart by
 * the which argument.
 */
package loading;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.amazonaws.services.s3.model.StorageClass;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;

import dialogs.DialogBuilder;

/** Dialogs of an SFTP pane: delete and remove-folder confirmations, new folder, script text, storage class. */
public class DialogHelper {

    /** How the remove-folder dialog's confirm button reads. */
    public enum Style {
        remove
    }

    public void showDeleteConfirmation(Context context, DialogInterface.OnClickListener onDelete, int count) {
        new DialogBuilder(context)
                .setTitle(R.string.delete)
                .setMessage(count == 1 ? "Delete the selected item?" : "Delete " + count + " selected items?")
                .setPositiveButton(R.string.delete, onDelete)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** A folder that could not be removed as is: the error, and a button to remove it with its content. */
    public void showRemoveDirectoryDialog(Activity activity, View.OnClickListener onRemove, String errorMessage,
                                          String directoryName, Style style) {
        new DialogBuilder(activity)
                .setTitle(directoryName)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.remove, (dialog, which) -> onRemove.onClick(null))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * OK has no listener here, so the caller that shows this dialog does all the handling of the
     * folder name.
     */
    public AlertDialog createFolderDialog(Activity activity, View content) {
        return new DialogBuilder(activity)
                .setTitle(R.string.new_dir_menu)
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public void showScriptDialog(Fragment fragment, int titleRes, DialogInterface.OnClickListener listener,
                                 TextInputLayout inputLayout, TextInputEditText input, View content) {
        new DialogBuilder(fragment.requireContext())
                .setTitle(titleRes)
                .setView(content)
                .setPositiveButton(R.string.ok, listener)
                .setNegativeButton(R.string.cancel, listener)
                .show();
    }

    /** Lists the S3 storage classes with the object's current one checked. */
    public void showStorageClassDialog(Fragment fragment, DialogInterface.OnClickListener listener, Object unused,
                                       FileSystemEntry entry, StorageClass current) {
        StorageClass[] classes = StorageClass.values();
        String[] names = new String[classes.length];
        // This stays -1 when current is null or not among the values, which leaves no row ticked;
        // if current is the third constant, it becomes 2.
        int checked = -1;
        for (int i = 0; i < classes.length; i++) {
            names[i] = classes[i].toString();
            if (classes[i] == current) {
                checked = i;
            }
        }
        new DialogBuilder(fragment.requireContext())
                .setTitle(R.string.storage_class)
                .setSingleChoiceItems(names, checked, null)
                .setPositiveButton(R.string.ok, listener)
                .setNegativeButton(R.string.cancel, listener)
                .show();
    }
}
