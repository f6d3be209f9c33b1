/*
 * Shows a non-cancelable dialog in which the user types a public key to go with a given private
 * key, and reports the outcome through PublicKeyCallback. The OK listener is attached after
 * show(), and validateAndSubmit hands both keys to KeyImporter. Its result lambda either closes
 * the dialog and calls onKeySelected, or re-enables the inputs and shows an error. The inProgress
 * flag is shared by the submit path and the Cancel button: submit sets it before a check and
 * clears it when the check ends, while Cancel clears it, cancels the importer and swaps in a new
 * one.
 */
package app.keys;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmenex.termius.libtermius.SshKey;
import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import ge.DialogBuilder;

import app.common.SnackbarUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import xg.PublicKeyDialogBinding;

public final class PublicKeyDialog {
    /**
     * When false, show() hides the save-to-host switch with View.GONE.
     */
    private final boolean saveToHostAllowed;
    // Set while a key check is running so that repeated clicks are rejected
    private final AtomicBoolean inProgress;
    /**
     * Not final because Cancel replaces it with a fresh KeyImporter after cancelling the current
     * one, so the next submit starts on a new instance.
     */
    private KeyImporter keyService;

    public interface PublicKeyCallback {
        void onKeySelected(SshKey key, String publicKey, boolean usedForHosts);
        void onCancel();
    }

    public PublicKeyDialog(boolean saveToHostAllowed) {
        this.saveToHostAllowed = saveToHostAllowed;
        this.inProgress = new AtomicBoolean(false);
        this.keyService = new KeyImporter();
    }

    public void show(Activity activity, String privateKey, PublicKeyCallback callback) {
        final DialogBuilder builder = new DialogBuilder(activity);
        PublicKeyDialogBinding binding = PublicKeyDialogBinding.inflate(activity.getLayoutInflater(), null, false);

        final AlertDialog dialog = builder.setCancelable(false)
                .setTitle(R.string.prepare_public_key_dialog_title)
                // Replaced after show() so that the dialog stays open while the key is checked
                .setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) (dialogInterface, i) -> {
                })
                .setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) (dialogInterface, i) -> {
                    keyService.cancel();
                    keyService = new KeyImporter();
                    // Cleared here so the flag does not stay set if the cancelled check's result
                    // lambda does not run.
                    inProgress.set(false);
                    dialogInterface.dismiss();
                    callback.onCancel();
                })
                .setView(binding.getRoot())
                .create();

        dialog.show();
        // Set after dialog.show() because AlertDialog creates its buttons at show time; replacing
        // the default listener keeps the dialog open on click, which it would otherwise dismiss.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> validateAndSubmit(
                activity, binding, privateKey, dialog, callback));

        binding.saveToHostSwitch.setVisibility(saveToHostAllowed ? View.VISIBLE : View.GONE);
    }

    private void validateAndSubmit(
            Activity activity, PublicKeyDialogBinding binding, String privateKey, AlertDialog dialog,
            PublicKeyCallback callback) {

        // compareAndSet lets only the first click through; while a check is running, later clicks
        // fall to the snackbar branch.
        if (inProgress.compareAndSet(false, true)) {
            // Read at click time so the result lambda uses this state, since the switch is
            // disabled until the check ends.
            boolean saveToHost = binding.saveToHostSwitch.isChecked();

            binding.inputLayout.setEnabled(false);
            binding.saveToHostSwitch.setEnabled(false);
            binding.inputLayout.setError(null);
            binding.inputLayout.setHelperText(activity.getString(R.string.prepare_public_key_dialog_checking));

            Editable publicKey = binding.inputEditText.getText();

            // Empty or null text skips KeyImporter, shows the not-valid error at once and clears
            // the flag right away.
            if (!TextUtils.isEmpty(publicKey)) {
                String publicKeyStr = String.valueOf(publicKey);

                binding.getRoot().setEnabled(false);
                keyService.importKey(privateKey, publicKeyStr, sshKey -> {
                    // A null public key on the returned SshKey is treated as a failed match, and
                    // the inputs are re-enabled for another try.
                    if (sshKey.getPublicKey() != null) {
                        dialog.dismiss();
                        // The typed key string is passed on only when saving to host was chosen;
                        // otherwise the callback gets null and false.
                        callback.onKeySelected(sshKey, saveToHost ? publicKeyStr : null, saveToHost);
                    } else {
                        binding.inputLayout.setEnabled(true);
                        binding.saveToHostSwitch.setEnabled(true);
                        binding.inputLayout.setError(activity.getString(
                                R.string.prepare_public_key_dialog_error_not_valid));
                    }
                    inProgress.set(false);
                    return Unit.INSTANCE;
                });
            } else {
                binding.inputLayout.setEnabled(true);
                binding.saveToHostSwitch.setEnabled(true);
                binding.inputLayout.setError(activity.getString(
                        R.string.prepare_public_key_dialog_error_not_valid));
                inProgress.set(false);
            }
        } else {
            SnackbarUtils.Factory.makeInfo(
                    activity, activity.getWindow().getDecorView(),
                    R.string.prepare_public_key_dialog_message_in_progress, -1).show();
        }
    }
}
