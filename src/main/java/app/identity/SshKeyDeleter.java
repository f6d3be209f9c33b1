/*
 * Callers call deleteKey for each selected key, then call getDeleteQueue().execute() once. The
 * queue is the state shared between those calls. It is emptied after it runs or when the dialog is
 * cancelled, so a later batch starts fresh.
 */
package app.identity;

import android.content.DialogInterface;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsEvents;
import app.di.AppComponents;
import app.keychain.SyncActionListener;
import app.keys.SshKeyItem;
import ge.DialogBuilder;
import logging.ErrorLogger;

/**
 * Deletes the keychain list's selected keys: each key is queued (its storage reported to the
 * listener), then the queue runs once, after a confirmation when a key asked for one. A biometric
 * key's private part is removed from the Android keystore too. The deleted listener runs once the
 * queue has run, so the list can refresh.
 */
public class SshKeyDeleter {

    private final DialogBuilder dialogBuilder;
    private final DeleteQueue deleteQueue = new DeleteQueue();
    private Runnable onDeletedListener;

    public SshKeyDeleter(DialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    public void setOnDeletedListener(Runnable onDeletedListener) {
        this.onDeletedListener = onDeletedListener;
    }

    public void deleteKey(SshKeyItem key, boolean askFirst, SyncActionListener syncActionListener) {
        // The key is read again by its local id; a key no longer stored is skipped, and the sync
        // listener is not told about it.
        SshKeyDBModel model = AppComponents.getInstance().getSshKeyDBAdapter().getItemByLocalId(key.getId());
        if (model == null) {
            return;
        }
        deleteQueue.keys.add(model);
        // One key that asks for confirmation makes the whole batch ask. With three keys queued and
        // only the second one asking, the dialog still covers all three.
        deleteQueue.askFirst |= askFirst;
        // The key counts as local only when it is in no vault and sync is off; otherwise it counts
        // as cloud.
        syncActionListener.onSyncChosen(model.getEncryptedWith() == null && !TermiusStorage.getInstance().isSyncEnabled()
                ? AnalyticsEvents.StorageLocation.LOCAL : AnalyticsEvents.StorageLocation.CLOUD,
                AnalyticsEvents.EntityType.SSH_KEY);
    }

    public DeleteQueue getDeleteQueue() {
        return deleteQueue;
    }

    public final class DeleteQueue {
        private final List<SshKeyDBModel> keys = new ArrayList<>();
        private boolean askFirst;

        public void execute() {
            // An empty queue does nothing, and the deleted listener is not run.
            if (keys.isEmpty()) {
                return;
            }
            if (!askFirst) {
                run();
                return;
            }
            // Cancel empties the queue without deleting anything, so those keys are not carried
            // into the next batch.
            dialogBuilder.setMessage(R.string.delete)
                    .setPositiveButton(R.string.delete, (DialogInterface dialog, int which) -> run())
                    .setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> clear())
                    .show();
        }

        private void run() {
            for (SshKeyDBModel key : keys) {
                // If removing the keystore entry fails, the failure is only logged, and the key is
                // still deleted through the API.
                if (key.getBiometricAlias() != null) {
                    deleteKeystoreEntry(key.getBiometricAlias());
                }
                AppComponents.getInstance().getSshKeyApiAdapter().deleteItem(key);
            }
            // The queue is cleared before the listener runs, so a refresh started by the listener
            // sees an empty queue.
            clear();
            if (onDeletedListener != null) {
                onDeletedListener.run();
            }
        }

        private void clear() {
            keys.clear();
            askFirst = false;
        }
    }

    private static void deleteKeystoreEntry(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(alias);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }
}
