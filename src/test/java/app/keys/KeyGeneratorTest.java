/*
 * Tests key pair generation, first by calling KeyGenerator directly and then through the generator
 * screen reached from the started program. The screen test fills the form's views by child
 * position, taps Generate, waits until the key is stored and its editor shows, then checks the
 * stored type, public key prefix and passphrase, and that the keychain list shows only the new
 * key.
 */
package app.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import app.keychain.KeychainFragment;
import app.keychain.KeychainSteps;

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.keymanager.GenerateSshKeyScreen;
import com.server.auditor.ssh.client.start.StartProgram;
import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: a new key pair is generated for the keychain. */
@RunWith(RobolectricTestRunner.class)
public class KeyGeneratorTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void generatesAnEcdsaKeyPairInOpenSshForm() {
        // With no options given, generation yields an ECDSA key on the P-521 curve: the public key
        // starts with its OpenSSH type name and the private key is in the OpenSSH PEM form.
        SshKey key = new KeyGenerator().generateKeyBlocking();

        assertNotNull(key);
        assertTrue(key.getPublicKey(), key.getPublicKey().startsWith("ecdsa-sha2-nistp521 "));
        assertTrue(key.getPrivateKey().contains("BEGIN OPENSSH PRIVATE KEY"));
    }

    /**
     * From the start: Keychain > + > New key > Generate key with a type, size, label and passphrase stores that key,
     * which the keychain list shows at once (jobs 21 and 22).
     */
    @Test
    public void generateStoresAndListsTheChosenTypeSizeLabelAndPassphrase() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        KeychainFragment keychain = KeychainSteps.openKeychain(activity);
        KeychainSteps.clickIcon("Add");
        StartProgram.settle();
        UiTree.click("New key");
        StartProgram.settle();
        UiTree.click("Generate key");
        // The fragment can exist before its view does, so both are awaited before the form is
        // read.
        KeychainSteps.waitFor(() -> KeychainSteps.find(activity, GenerateSshKeyScreen.class) != null
                && KeychainSteps.find(activity, GenerateSshKeyScreen.class).getView() != null);
        // The form is taken to hold label, key type spinner, size and passphrase in that order;
        // spinner position 2 is the one the assertions expect to give ecdsa.
        ViewGroup form = (ViewGroup) KeychainSteps.find(activity, GenerateSshKeyScreen.class).requireView();
        ((EditText) form.getChildAt(0)).setText("ci runner");
        ((Spinner) form.getChildAt(1)).setSelection(2);
        ((EditText) form.getChildAt(2)).setText("384");
        ((EditText) form.getChildAt(3)).setText("gen pass");

        UiTree.click("Generate");
        KeychainSteps.waitFor(() -> stored("ci runner") != null && UiTree.find("Edit key") != null);

        SshKeyDBModel key = stored("ci runner");
        assertNotNull(UiTree.dump(), key);
        assertEquals("ecdsa", key.getKeyType());
        assertTrue(key.getPublicKey(), key.getPublicKey().startsWith("ecdsa-sha2-nistp384 "));
        // The private key must open with the passphrase typed into the form, which shows it was
        // stored encrypted with it.
        assertTrue(Keygen.checkPrivateKeyEncryptedWithPassword(key.getPrivateKey(), "gen pass"));
        assertNotNull(UiTree.dump(), UiTree.find("Edit key"));
        KeychainSteps.waitFor(() -> KeychainSteps.keysShown(keychain).contains("ci runner"));
        assertEquals(List.of("ci runner"), KeychainSteps.keysShown(keychain));
    }

    /**
     * First non-deleted key with the label, or null while none matches, which lets waitFor poll
     * it.
     */
    private static SshKeyDBModel stored(String label) {
        return new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().filter(key -> label.equals(key.getLabel())).findFirst().orElse(null);
    }
}
