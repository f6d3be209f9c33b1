/*
 * Tests GenerateBiometricKeyScreen with AndroidKeyStoreStandIn installed as the keystore and
 * Robolectric's ShadowBiometricManager set per test. One test fills in the label, presses the
 * form's last child and polls the database until a key with that label appears, then checks its
 * public key prefix and that its biometric alias is among the installed keystore's KEYS. The other
 * checks that Companion.create returns null and nothing is saved when biometric authentication is
 * unavailable. The keystore is uninstalled after each test.
 */
package com.server.auditor.ssh.client.fragments.sshkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import devices.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * Job 24: Generate on the biometric key form makes an EC P-256 key in the Keystore (falling back
 * from StrongBox, which this device lacks) and stores it as a keychain key named by its alias.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateBiometricKeyScreenTest {

    @After
    public void removeKeystore() {
        // Runs after each test so keys made in one test are not seen by the next.
        AndroidKeyStoreStandIn.uninstall();
    }

    @Test
    public void generateStoresAKeystoreBackedP256Key() throws Exception {
        // The database is set up for the application before any adapter call.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        AndroidKeyStoreStandIn.install();
        // Shadow.extract gives the shadow of the system BiometricManager, whose settings the
        // screen then sees.
        ShadowBiometricManager biometrics = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GenerateBiometricKeyScreen fragment = new GenerateBiometricKeyScreen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The form's first child is the label field and its last child the Generate button.
        ViewGroup form = (ViewGroup) fragment.requireView();
        ((EditText) form.getChildAt(0)).setText("phone key");
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();

        SshKeyDBModel saved = null;
        // Polls for up to 60 seconds, idling the main looper each round, until a non-deleted key
        // with the label is stored.
        for (long end = System.currentTimeMillis() + 60_000; saved == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            saved = new SshKeyDBAdapter().getItemListWhichNotDeleted().stream()
                    .filter(key -> "phone key".equals(key.getLabel())).findFirst().orElse(null);
            Thread.sleep(20);
        }
        assertNotNull(saved);
        // An OpenSSH public key line for ECDSA on P-256 begins with "ecdsa-sha2-nistp256 ".
        assertTrue(saved.getPublicKey(), saved.getPublicKey().startsWith("ecdsa-sha2-nistp256 "));
        // The stored alias must name an entry in the installed keystore, tying the saved key to
        // its keystore key.
        assertTrue(AndroidKeyStoreStandIn.KEYS.containsKey(saved.getBiometricAlias()));
    }

    @Test
    public void withoutAStrongBiometricNoKeyIsMade() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        AndroidKeyStoreStandIn.install();
        ShadowBiometricManager biometrics = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // With authentication reported as unavailable, create must refuse.
        biometrics.setCanAuthenticate(false);

        // null means no key was made; the check after it confirms nothing with the label reached
        // the database.
        assertNull(GenerateBiometricKeyScreen.Companion.create(
                androidx.biometric.BiometricManager.from(RuntimeEnvironment.getApplication()), "no sensor", null));
        assertTrue(new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().noneMatch(key -> "no sensor".equals(key.getLabel())));
    }
}
