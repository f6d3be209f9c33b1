package com.server.auditor.ssh.client.navigation.sshkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel;
import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the key editor shows a saved key's public key, and Save stores the key under its new name. */
@RunWith(RobolectricTestRunner.class)
public class SshKeyEditorScreenTest {

    @Test
    public void showsThePublicKeyAndSavesTheRenamedKey() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        KeygenOptions options = new KeygenOptions();
        options.setKeyType(3);
        options.setIncludePublicKey(true);
        SshKey generated = Keygen.generateSshKey(options);
        SshKeyDBAdapter keys = new SshKeyDBAdapter();
        long id = keys.add(new SshKeyDBModel("laptop", "", generated.getPrivateKey(), generated.getPublicKey()));

        // The editor screen registers its view model, then hosts the fragment with the key's data.
        SshKeyEditorScreenViewModel model = new SshKeyEditorScreenViewModel();
        SshKeyEditorScreenViewModel.Companion.setInstance(model);
        SshKeyEditorScreen fragment = new SshKeyEditorScreen();
        Bundle arguments = new Bundle();
        arguments.putLong("id", id);
        arguments.putString("label", "laptop");
        arguments.putString("privateKey", generated.getPrivateKey());
        arguments.putString("publicKey", generated.getPublicKey());
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(generated.getPublicKey(), fragment.publicKeyText());
        assertTrue(model.getHasPublicKey().getValue());
        assertEquals("Edit key", model.getScreenTitle().getValue());

        fragment.getBinding().getLabel().setText("laptop 2024");
        model.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save.INSTANCE);
        String label = null;
        for (long end = System.currentTimeMillis() + 60_000; !"laptop 2024".equals(label) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            label = keys.getItemByLocalId(id).getLabel();
            Thread.sleep(20);
        }
        assertEquals("laptop 2024", label);
        assertTrue(keys.getItemListWhichNotDeleted().stream().noneMatch(key -> "laptop".equals(key.getLabel())));
    }

    @Test
    public void saveRefusesTextThatIsNotAPrivateKey() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        SshKeyEditorScreenViewModel model = new SshKeyEditorScreenViewModel();
        SshKeyEditorScreenViewModel.Companion.setInstance(model);
        SshKeyEditorScreen fragment = new SshKeyEditorScreen();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getBinding().getLabel().setText("typo key");
        fragment.getBinding().getPrivateKey().setText("ssh-ed25519 AAAA this is a public key");
        assertNull(fragment.save(model));
        assertTrue(new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().noneMatch(key -> "typo key".equals(key.getLabel())));
    }
}
