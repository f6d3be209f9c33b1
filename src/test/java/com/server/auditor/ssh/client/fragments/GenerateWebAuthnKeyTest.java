package com.server.auditor.ssh.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import android.content.pm.PackageInfo;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import app.keychain.KeychainSteps;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.start.StartProgram;

import devices.SecurityKeyStandIn;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.config.keys.u2f.SkEcdsaPublicKey;
import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 25: Register on the FIDO2 form asks the security key for an attestation; with no security
 * key attached (this machine has none) no key is stored and the form says that none answered.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateWebAuthnKeyTest {

    @After
    public void tearDown() {
        SecurityKeyStandIn.remove();
        UiTree.reset();
    }

    /** From the start: Keychain > + > Generate a FIDO2 key > Register stores the security key's sk-ecdsa key under the label. */
    @Test
    public void registeringWithASecurityKeyStoresItsSkKey() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        SecurityKeyStandIn securityKey = SecurityKeyStandIn.insert();
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        KeychainSteps.openKeychain(activity);
        KeychainSteps.clickIcon("Add");
        StartProgram.settle();
        UiTree.click("Generate a FIDO2 key");
        KeychainSteps.waitFor(() -> KeychainSteps.find(activity, GenerateWebAuthnKey.class) != null
                && KeychainSteps.find(activity, GenerateWebAuthnKey.class).getView() != null);
        ViewGroup form = (ViewGroup) KeychainSteps.find(activity, GenerateWebAuthnKey.class).requireView();
        ((EditText) form.getChildAt(0)).setText("desk yubikey");

        StartProgram.settle();
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();
        KeychainSteps.waitFor(() -> stored("desk yubikey") != null && UiTree.find("Edit key") != null);

        SshKeyDBModel key = stored("desk yubikey");
        assertEquals("sk-ecdsa", key.getKeyType());
        assertTrue(key.getPrivateKey(), key.getPrivateKey().startsWith("-----BEGIN OPENSSH PRIVATE KEY-----"));
        SkEcdsaPublicKey publicKey = (SkEcdsaPublicKey) PublicKeyEntry.parsePublicKeyEntry(key.getPublicKey()).resolvePublicKey(null, null, null);
        assertEquals("ssh:", publicKey.getAppName());
        assertEquals(securityKey.credentials.values().iterator().next().getPublic(), publicKey.getDelegatePublicKey());
        assertNotNull(UiTree.dump(), UiTree.find("Edit key"));
    }

    private static SshKeyDBModel stored(String label) {
        return new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().filter(key -> label.equals(key.getLabel())).findFirst().orElse(null);
    }

    @Test
    public void withoutASecurityKeyNothingIsStoredAndTheFormSaysSo() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GenerateWebAuthnKey fragment = new GenerateWebAuthnKey();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewGroup form = (ViewGroup) fragment.requireView();
        ((EditText) form.getChildAt(0)).setText("yubikey");
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();

        assertEquals("No security key answered", ((TextView) form.getChildAt(2)).getText().toString());
        assertTrue(new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().noneMatch(key -> "yubikey".equals(key.getLabel())));
    }
}
