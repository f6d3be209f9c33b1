/*
 * Uploads an API key for a user and reports the outcome through TransferCallback. transferKeys
 * sets the username, passes the key and raw bytes to ByteEncoder.upload, and returns at once.
 * Success or failure arrives later through the upload callbacks.
 */
package app.keys.transfer;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import apikey.ApiKeyRepository;

import dt.m0_2;

import jt.e_2;

import keyutil.ByteEncoder;
import keyutil.KeyAvailabilityChecker;

import storage.EncryptedKeyValueStorage;

public final class KeyTransferController {
   private final EncryptedKeyValueStorage keyStorage;
   private final TransferCallback callback;

   public KeyTransferController(EncryptedKeyValueStorage encryptedKeyValueStorage, TransferCallback callback) {
      this.keyStorage = encryptedKeyValueStorage;
      this.callback = callback;
   }

   /**
    * Runs after a successful upload. The key is stored only if the checker reports the keys as
    * available. In that case the key is saved, the session refreshed, the saved flag set and the
    * in-progress flag cleared, in that order, before onSuccess is called. Otherwise onError is
    * called and nothing is stored.
    */
   private static void onKeysUploaded(KeyAvailabilityChecker checker, KeyTransferController controller, ApiKey key, boolean relatedToAccount) {
      if (checker.areKeysAvailable()) {
         ApiKeyRepository.INSTANCE.save(controller.keyStorage, key);
         TermiusStorage.getInstance().refreshSession();
         TermiusStorage.getInstance().setApiKeySaved(true);
         TermiusApplication.setKeyTransferInProgress(false);
         controller.callback.onSuccess(relatedToAccount);
         return;
      }
      controller.callback.onError("Some keys unexpectedly empty");
   }

   public final Object transferKeys(ApiKey key, String username, int keyType, byte[] keyRawValue, boolean relatedToAccount, e_2 continuation) {
      ByteEncoder encoder = new ByteEncoder(null, null, null, null, null, null, 63, null);
      // The username is set before the upload, so the uploaded key and the key saved afterwards
      // both carry it.
      key.setUsername(username);
      KeyAvailabilityChecker checker = new KeyAvailabilityChecker(keyStorage);
      encoder.upload(key, keyRawValue, keyType, () -> onKeysUploaded(checker, this, key, relatedToAccount), new ByteEncoder.ErrorCallback() {
         @Override
         public void onUploadFailed(String message) {
            callback.onError(message);
         }
      });
      return m0_2.a;
   }

   public interface TransferCallback {
      void onError(String message);

      void onSuccess(boolean relatedToAccount);
   }
}
