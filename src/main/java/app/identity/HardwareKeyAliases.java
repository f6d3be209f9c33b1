/*
 * Lists the keystore aliases tied to the "hw_" string that fail a signing check, or all such
 * aliases when biometrics can't be used. When strong biometrics are ready, each such private key
 * is probed by starting an ECDSA signature, and only keys that refuse initialisation are kept. Any
 * exception, checked or not, leaves the method unchecked through rethrow.
 */
package app.identity;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.biometric.BiometricManager;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public final class HardwareKeyAliases {
  public static final Companion Companion = new Companion();
  public static final int SIZE = 8;
  private final BiometricManager biometricManager;
  private final KeyStore keyStore;

  public HardwareKeyAliases(BiometricManager biometricManager, KeyStore keyStore) {
    this.biometricManager = biometricManager;
    this.keyStore = keyStore;
  }

  public final List<String> listKeyAliases() {
    try {
      List activeBiometrics = new ArrayList();
      // Authenticator flags 15 with result 0 (BIOMETRIC_SUCCESS) makes this true only when strong
      // biometrics can be used now; it decides whether keys get probed at all.
      boolean hasBiometricKey = this.biometricManager.canAuthenticate(15) == 0;
      Enumeration aliasesList = this.keyStore.aliases();
      while (aliasesList.hasMoreElements()) {
        String alias = (String) aliasesList.nextElement();
        String str = "hw_";
        // Only aliases passing the s_2.R test against "hw_" are looked at; every other alias is
        // skipped.
        if (kotlin.text.s_2.R(alias, str, false, 2, null)) {
          if (hasBiometricKey) {
            KeyStore.Entry key =
                this.keyStore.getEntry(alias,
                                       null);
            // Entries that are not private-key entries are never added, even in the biometric
            // branch.
            if (key instanceof KeyStore.PrivateKeyEntry) {
              try {
                Signature signatureInitCheck =
                    Signature.getInstance("SHA256withECDSA");
                // If init succeeds the key still works and its alias stays out of the result;
                // KeyPermanentlyInvalidatedException is a subclass of InvalidKeyException, so both
                // catches add the alias.
                signatureInitCheck.initSign(((KeyStore.PrivateKeyEntry) key).getPrivateKey());
              } catch (KeyPermanentlyInvalidatedException e) {
                // Если ключ биометрии стерт - этот ключ помечается как "безвозвратно удаленный" и попытка использовать его вызывает это исключение
                activeBiometrics.add(alias);
              } catch (InvalidKeyException ignore) {
                activeBiometrics.add(alias);
              }
            }
          } else {
            // With biometrics unavailable no key is probed and every matching alias is returned.
            activeBiometrics.add(alias);
          }
        }
      }
      return activeBiometrics;
    } catch (Throwable thrown) {
      // rethrow always throws, so this throw never runs and only satisfies the compiler's return
      // check.
      throw rethrow(thrown);
    }
  }

  // Пробрасывает проверяемые исключения без объявления throws
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class Companion {
    private Companion() {
    }

  }
}
