package com.server.auditor.ssh.client.fragments.sshkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.StrongBoxUnavailableException;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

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

    /** The device's Keystore for this test: keys kept in memory, no StrongBox. */
    public static final class DeviceKeystore extends Provider {
        static final Map<String, KeyPair> KEYS = new LinkedHashMap<>();

        public DeviceKeystore() {
            super("AndroidKeyStore", "1.0", "test device keystore");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.EC", Generator.class.getName());
        }

        public static final class Generator extends KeyPairGeneratorSpi {
            private KeyGenParameterSpec spec;

            @Override public void initialize(int keysize, SecureRandom random) { }

            @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
                spec = (KeyGenParameterSpec) params;
            }

            @Override public KeyPair generateKeyPair() {
                if (spec.isStrongBoxBacked()) {
                    throw new StrongBoxUnavailableException();
                }
                try {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                    generator.initialize(new ECGenParameterSpec("secp256r1"));
                    KeyPair pair = generator.generateKeyPair();
                    KEYS.put(spec.getKeystoreAlias(), pair);
                    return pair;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        public static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.containsKey(alias) ? KEYS.get(alias).getPrivate() : null; }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }

    @After
    public void removeKeystore() {
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void generateStoresAKeystoreBackedP256Key() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        Security.addProvider(new DeviceKeystore());
        ShadowBiometricManager biometrics = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GenerateBiometricKeyScreen fragment = new GenerateBiometricKeyScreen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup form = (ViewGroup) fragment.requireView();
        ((EditText) form.getChildAt(0)).setText("phone key");
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();

        SshKeyDBModel saved = null;
        for (long end = System.currentTimeMillis() + 60_000; saved == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            saved = new SshKeyDBAdapter().getItemListWhichNotDeleted().stream()
                    .filter(key -> "phone key".equals(key.getLabel())).findFirst().orElse(null);
            Thread.sleep(20);
        }
        assertNotNull(saved);
        assertTrue(saved.getPublicKey(), saved.getPublicKey().startsWith("ecdsa-sha2-nistp256 "));
        assertTrue(DeviceKeystore.KEYS.containsKey(saved.getBiometricAlias()));
    }

    @Test
    public void withoutAStrongBiometricNoKeyIsMade() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        Security.addProvider(new DeviceKeystore());
        ShadowBiometricManager biometrics = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);

        assertNull(GenerateBiometricKeyScreen.Companion.create(
                androidx.biometric.BiometricManager.from(RuntimeEnvironment.getApplication()), "no sensor", null));
        assertTrue(new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().noneMatch(key -> "no sensor".equals(key.getLabel())));
    }
}
