/*
 * Keeps a push token in encrypted storage and tells the sync service when it changes.
 * fetchAndSyncToken waits on the task from firebaseMessaging.o() and, if the task succeeds, passes
 * its string result to onNewToken. onNewToken compares the token with the stored copy and saves it
 * only when it differs. It activates the device only for a logged-in user.
 */
package app.launch;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import java.nio.charset.Charset;

import storage.EncryptedKeyValueStorage;

public final class PushTokenRegistrar {
   private final FirebaseMessaging firebaseMessaging;
   private final SyncServiceHelper syncServiceHelper;
   private final TermiusStorage termiusStorage;
   private final EncryptedKeyValueStorage keyValueStorage;

   public PushTokenRegistrar(FirebaseMessaging firebaseMessagingInstance, EncryptedKeyValueStorage keyValueStorage, TermiusStorage termiusStorage, SyncServiceHelper syncServiceHelper) {
      this.firebaseMessaging = firebaseMessagingInstance;
      this.keyValueStorage = keyValueStorage;
      this.termiusStorage = termiusStorage;
      this.syncServiceHelper = syncServiceHelper;
   }

   // Stores the token and re-activates the device only when the token has changed
   private static void onTokenFetched(PushTokenRegistrar registrar, Task task) {
      // A failed task is ignored: nothing is stored and no activation happens.
      if (task.isSuccessful()) {
         registrar.onNewToken((String) task.getResult());
      }
   }

   /** A token fetched here or handed to the push service (PushTokenService) by the system. */
   public final void onNewToken(String token) {
      PushTokenRegistrar registrar = this;
      {
         byte[] storedToken = registrar.keyValueStorage.getValue("66636D5F707573685F746F6B656E", new byte[0]);
         Charset charset;
         // The stored bytes and the new token are compared as UTF-8 strings, the same charset used
         // when saving, so an unchanged token never causes a write or an activation.
         if (!token.equals(new String(storedToken, charset = kotlin.text.Charsets.UTF_8))) {
            EncryptedKeyValueStorage storage = registrar.keyValueStorage;
            byte[] tokenBytes = token.getBytes(charset);
            storage.putValue("66636D5F707573685F746F6B656E", tokenBytes);
            // When logged out, the new token is still saved but activation is skipped. Receiving
            // the same token again later will not activate either, because it no longer differs
            // from the stored copy.
            if (registrar.termiusStorage.isLoggedIn()) {
               registrar.syncServiceHelper.activateDevice();
            }
         }
      }
   }

   public final void fetchAndSyncToken() {
      this.firebaseMessaging.o().addOnCompleteListener(task -> onTokenFetched(this, task));
   }
}
