package com.server.auditor.ssh.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;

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
