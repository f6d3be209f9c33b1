/*
 * Robolectric tests of EncryptedStorageProvider.get, which builds an EncryptedKeyValueStorage over
 * a key store and a SharedPreferences-backed repository. One test writes a value, checks the
 * plaintext is absent from the repository and reads it back through a new provider on the same key
 * store. It also checks that a fresh key store reads the value as null. The other test checks that
 * opening stored data with a null key store throws.
 */
package crypto.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import app.di.InsensitiveKeyValueRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The encrypted key-value store that the app's storage picks: values round-trip, and only with their key. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedStorageProviderTest {

    /**
     * Every call opens the same "encrypted_test" preferences, so repositories made within one test
     * share their data.
     */
    private static InsensitiveKeyValueRepository repository() {
        return new InsensitiveKeyValueRepository(RuntimeEnvironment.getApplication()
                .getSharedPreferences("encrypted_test", Context.MODE_PRIVATE));
    }

    /**
     * A PKCS12 store loaded with a null stream starts empty and in memory, so each call gives a
     * store that holds none of another call's keys.
     */
    private static KeyStore softwareKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        return keyStore;
    }

    @Test
    public void aValueReadsBackOnlyWithTheKeyThatWroteIt() throws Exception {
        InsensitiveKeyValueRepository repository = repository();
        KeyStore keyStore = softwareKeyStore();
        // Every provider call in these tests passes the same key store argument pattern and the
        // same value 30.
        EncryptedKeyValueStorage storage = new EncryptedStorageProvider().get(keyStore, repository, 30);
        byte[] secret = "master secret".getBytes(StandardCharsets.UTF_8);
        storage.write("token", secret);

        // The stored entries must not contain the plaintext.
        assertFalse(repository.getAll().toString().contains("master secret"));
        // A new provider over the same key store and repository decrypts the value written by the
        // first.
        assertArrayEquals(secret, new EncryptedStorageProvider().get(keyStore, repository, 30).read("token", null));
        // Another key store holds another key: the value does not decrypt and reads as absent.
        assertNull(new EncryptedStorageProvider().get(softwareKeyStore(), repository, 30).read("token", null));
    }

    @Test
    public void storedDataWithoutAKeyStoreIsRefused() throws Exception {
        InsensitiveKeyValueRepository repository = repository();
        new EncryptedStorageProvider().get(softwareKeyStore(), repository, 30).write("token", new byte[]{1});
        try {
            // A null key store is passed while the repository already holds data written through a
            // key store.
            new EncryptedStorageProvider().get(null, repository, 30);
            fail("data that needs a key store opened without one");
        } catch (EncryptedStorageException expected) {
            // After the refusal, the repository still holds its "encrypted_storage_api_int" entry.
            assertTrue(repository.contains("encrypted_storage_api_int"));
        }
    }
}
