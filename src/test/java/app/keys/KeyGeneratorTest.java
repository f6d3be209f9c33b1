package app.keys;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valmenex.termius.libtermius.SshKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: a new key pair is generated for the keychain. */
@RunWith(RobolectricTestRunner.class)
public class KeyGeneratorTest {

    @Test
    public void generatesAnEcdsaKeyPairInOpenSshForm() {
        SshKey key = new KeyGenerator().generateKeyBlocking();

        assertNotNull(key);
        assertTrue(key.getPublicKey(), key.getPublicKey().startsWith("ecdsa-sha2-nistp521 "));
        assertTrue(key.getPrivateKey().contains("BEGIN OPENSSH PRIVATE KEY"));
    }
}
