/*
 * Checks SshPrivateKeyPasteScreen.Companion.read on a passphrase-protected key made by Keygen: a
 * wrong passphrase or text that is not a key gives null, while the right passphrase gives a result
 * carrying that passphrase and a public key equal to Keygen's.
 */
package com.server.auditor.ssh.client.keymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 23: a pasted private key is read with its passphrase, and its public key derived. */
@RunWith(RobolectricTestRunner.class)
public class SshPrivateKeyPasteScreenTest {

    @Test
    public void readsAnEncryptedKeyOnlyWithItsPassphrase() {
        KeygenOptions options = new KeygenOptions();
        options.setKeyType(3);
        options.setIncludePublicKey(true);
        // The generated private key is encrypted with this passphrase, so only it can read it.
        options.setPassword("s3cret");
        SshKey key = Keygen.generateSshKey(options);

        // A wrong passphrase yields null rather than an exception.
        assertNull(SshPrivateKeyPasteScreen.Companion.read(key.getPrivateKey(), "wrong"));
        assertNull(SshPrivateKeyPasteScreen.Companion.read("not a key", ""));

        SshPrivateKeyPasteScreen.PastePrivateKeyResultData result =
                SshPrivateKeyPasteScreen.Companion.read(key.getPrivateKey(), "s3cret");
        assertNotNull(result);
        assertEquals("s3cret", result.getPassphrase());
        // Compared after trimming, so trailing whitespace or line ends do not count.
        assertEquals(key.getPublicKey().trim(), result.getPublicKey().trim());
    }
}
