/*
 * Robolectric tests for the SSH key editor, run in two ways. Three tests start the whole app with
 * StartProgram, walk to the editor through the keychain with KeychainSteps and UiTree clicks, and
 * then poll the database until the saved result appears. The other two host SshKeyEditorScreen in
 * a bare FragmentActivity, with a view model installed by hand through its Companion. The storage
 * singleton is cleared by reflection before and after each test, so each test builds it again. The
 * editor() and stored() helpers are the lookups that the polling conditions repeat.
 */
package com.server.auditor.ssh.client.navigation.sshkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel;
import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.compose.runtime.UiTree;

import app.keychain.KeychainFragment;
import app.keychain.KeychainSteps;
import app.keychain.ShareKeyBottomSheet;

import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen;
import com.server.auditor.ssh.client.pincode.PinScreenActivity;
import com.server.auditor.ssh.client.start.StartProgram;

import java.security.PublicKey;
import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.sshd.certificate.OpenSshCertificateBuilder;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.OpenSshCertificate;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the key editor shows a saved key's public key, and Save stores the key under its new name. */
@RunWith(RobolectricTestRunner.class)
public class SshKeyEditorScreenTest {

    /** The storage singleton reads the preferences of the test that made it: each test here, and the next, gets its own. */
    @Before
    @After
    public void forgetTheStorage() throws Exception {
        // The field is looked up on the class itself, so it can be written without an instance.
        java.lang.reflect.Field instance = TermiusStorage.class.getDeclaredField("instance");
        // setAccessible lets the reflective write pass Java access checks, whatever the field's
        // visibility.
        instance.setAccessible(true);
        // The first null is the target object, which a static field ignores; the second null is
        // the new value.
        instance.set(null, null);
        // UiTree is static too, so it is reset in the same hook as the storage singleton.
        UiTree.reset();
    }

    /**
     * Job 23, from the start: a key pasted from the clipboard and a certificate of it are saved together; the
     * certificate's end of validity shows, and the list names the key's type.
     */
    @Test
    public void aPastedKeyIsSavedWithItsCertificateAndType() throws Exception {
        KeygenOptions options = new KeygenOptions();
        options.setKeyType(2);
        options.setIncludePublicKey(true);
        SshKey generated = Keygen.generateSshKey(options);
        // Parses the OpenSSH public key line into a java.security.PublicKey through Apache SSHD;
        // the FAILING resolver makes resolution throw on a key type it cannot handle instead of
        // going on with no key.
        PublicKey userKey = PublicKeyEntry.parsePublicKeyEntry(generated.getPublicKey()).resolvePublicKey(null, null, PublicKeyEntryResolver.FAILING);
        // Builds a user certificate over the generated key, signed by a freshly generated CA key
        // pair; its validBefore instant is what the editor must later show as the expiry.
        OpenSshCertificate certificate = OpenSshCertificateBuilder.userCertificate().publicKey(userKey).serial(7L).id("deploy")
                .validBefore(Instant.parse("2031-05-01T12:00:00Z")).sign(KeyUtils.generateKeyPair("ecdsa-sha2-nistp256", 256));
        // The private key text goes on the system clipboard, which is where the "Paste key" action
        // reads from.
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("key", generated.getPrivateKey()));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        KeychainSteps.openKeychain(activity);

        // Each settle() lets the menu or sheet that a click opens appear before the next label is
        // clicked.
        KeychainSteps.clickIcon("Add");
        StartProgram.settle();
        UiTree.click("New key");
        StartProgram.settle();
        UiTree.click("Paste key");
        // Both conditions are needed because getBinding() works on the fragment's view, which
        // exists only after the fragment is found and its view created.
        KeychainSteps.waitFor(() -> editor(activity) != null && editor(activity).getView() != null);
        SshKeyEditorScreen editor = editor(activity);
        // Both sides are trimmed, so only leading or trailing whitespace may differ between the
        // clipboard text and the field.
        assertEquals(generated.getPrivateKey().trim(), editor.getBinding().getPrivateKey().getText().toString().trim());
        // stored() later finds the saved key by this label.
        editor.getBinding().getLabel().setText("work laptop");
        // What the certificate paste screen hands back to the editor.
        SshKeyEditorScreenViewModel.Companion.getInstance().sendComposeAction(new SshKeyEditorScreenViewModel.ComposeAction.CertificatePasted(
                new CertificatePasteScreen.PasteCertificateResultData(PublicKeyEntry.toString(certificate))));
        // The expiry text stays empty until the editor has handled the CertificatePasted action,
        // so the test waits for it to fill.
        KeychainSteps.waitFor(() -> editor.getBinding().getCertificateItemTime().getText().length() > 0);
        // Only the prefix is checked: "Exp: " and then the day, month and year of validBefore,
        // whatever follows.
        assertTrue(editor.getBinding().getCertificateItemTime().getText().toString().startsWith("Exp: 01 May 2031"));
        UiTree.click("Save");
        // Save writes asynchronously, so the test polls the database until a key with the new
        // label exists.
        KeychainSteps.waitFor(() -> stored("work laptop") != null);

        SshKeyDBModel key = stored("work laptop");
        // The key type comes from the stored model, not from the editor's fields.
        assertEquals("ecdsa", key.getKeyType());
        // A one-element list shows that exactly one certificate is linked to the key's id and that
        // its material is the pasted OpenSSH text unchanged.
        assertEquals(List.of(PublicKeyEntry.toString(certificate)), new SshCertificateDBAdapter().getCertificatesBySshKeyId(key.getIdInDatabase())
                .stream().map(SshCertificateDBModel::getMaterial).collect(Collectors.toList()));
    }

    /**
     * Job 26, from the start on a phone: a stored key opened from the list's selection gets a new passphrase, which
     * re-encrypts it; its share sheet offers sharing by e-mail.
     */
    @Test
    public void aNewPassphraseReEncryptsTheKeyAndTheShareSheetSharesByEmail() throws Exception {
        KeygenOptions options = new KeygenOptions();
        options.setKeyType(3);
        options.setIncludePublicKey(true);
        options.setPassword("old pass");
        SshKey generated = Keygen.generateSshKey(options);
        // The key is written straight through the adapter, and the returned local id is used to
        // read it back after the save.
        long id = new SshKeyDBAdapter().add(new SshKeyDBModel("laptop", "old pass", generated.getPrivateKey(), generated.getPublicKey()));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        KeychainFragment keychain = KeychainSteps.openKeychain(activity);
        KeychainSteps.waitFor(() -> !KeychainSteps.keysShown(keychain).isEmpty());

        // A long click with a no-op callback puts the list into selection, where the "Edit" action
        // is offered.
        keychain.onContainerLongClick(KeychainSteps.rowOf(keychain, "laptop"), (checked, itemId) -> { });
        StartProgram.settle();
        UiTree.click("Edit");
        KeychainSteps.waitFor(() -> editor(activity) != null && editor(activity).getView() != null);
        SshKeyEditorScreen editor = editor(activity);
        // The editor fills the passphrase field from the stored key.
        assertEquals("old pass", editor.getBinding().getPassphrase().getText().toString());

        UiTree.click("More");
        StartProgram.settle();
        UiTree.click("Share public key");
        KeychainSteps.waitFor(() -> KeychainSteps.find(activity, ShareKeyBottomSheet.class) != null);
        // The Share by e-mail button is searched for among the direct children of the sheet's root
        // view.
        ViewGroup sheet = (ViewGroup) KeychainSteps.find(activity, ShareKeyBottomSheet.class).requireView();
        for (int i = 0; i < sheet.getChildCount(); i++) {
            // contentEquals compares the String with the CharSequence that getText() returns;
            // every matching button is clicked.
            if (sheet.getChildAt(i) instanceof Button && "Share by e-mail".contentEquals(((Button) sheet.getChildAt(i)).getText())) {
                sheet.getChildAt(i).performClick();
            }
        }
        // Robolectric records the activities the app started; the next one is the share intent.
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT, and that inner intent carries the
        // exact public key line as EXTRA_TEXT.
        assertEquals(generated.getPublicKey(), ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        editor.getBinding().getPassphrase().setText("new pass");
        UiTree.click("Save");
        // The test polls until the stored passphrase changes, because Save writes asynchronously.
        KeychainSteps.waitFor(() -> "new pass".equals(new SshKeyDBAdapter().getItemByLocalId(id).getPassphrase()));

        SshKeyDBModel key = new SshKeyDBAdapter().getItemByLocalId(id);
        assertEquals("new pass", key.getPassphrase());
        // Together with the next line this proves that the private key material itself was
        // re-encrypted, not only the passphrase field.
        assertTrue(Keygen.checkPrivateKeyEncryptedWithPassword(key.getPrivateKey(), "new pass"));
        assertFalse(Keygen.checkPrivateKeyEncryptedWithPassword(key.getPrivateKey(), "old pass"));
    }

    /** Job 28, from the start: with the app lock on, a stored key's private part shows only once the PIN screen confirms. */
    @Test
    public void withTheAppLockOnThePrivateKeyShowsAfterThePinScreen() throws Exception {
        KeygenOptions options = new KeygenOptions();
        options.setKeyType(3);
        options.setIncludePublicKey(true);
        SshKey generated = Keygen.generateSshKey(options);
        // An empty passphrase, so the only thing that can hide the private key is the app lock.
        new SshKeyDBAdapter().add(new SshKeyDBModel("build box", "", generated.getPrivateKey(), generated.getPublicKey()));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Settings");
        StartProgram.settle();
        // Clicking the preference turns the app lock on before the keychain is opened.
        KeychainSteps.find(activity, terminal.settings.SettingsFragment.class).findPreference("app_lock_enabled").performClick();
        UiTree.click("All vaults"); // the bottom bar's Vaults tab
        StartProgram.settle();
        KeychainFragment keychain = KeychainSteps.openKeychain(activity);
        KeychainSteps.waitFor(() -> !KeychainSteps.keysShown(keychain).isEmpty());
        keychain.onContainerLongClick(KeychainSteps.rowOf(keychain, "build box"), (checked, itemId) -> { });
        StartProgram.settle();
        UiTree.click("Edit");
        KeychainSteps.waitFor(() -> editor(activity) != null && editor(activity).getView() != null);
        SshKeyEditorScreen editor = editor(activity);
        // With the lock on, the editor opens with the private key field hidden.
        assertEquals(android.view.View.GONE, editor.getBinding().getPrivateKey().getVisibility());

        // Asking to reveal starts PinScreenActivity instead of showing the key at once.
        editor.getBinding().getRevealPrivateKey().performClick();
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinScreenActivity.class.getName(), pin.getComponent().getClassName());
        // The key stays hidden while the PIN screen's result is still pending.
        assertEquals(android.view.View.GONE, editor.getBinding().getPrivateKey().getVisibility());
        // Delivers RESULT_OK as the PIN screen's result, which is what makes the editor show the
        // key.
        shadowOf(activity).receiveResult(pin, android.app.Activity.RESULT_OK, null);
        KeychainSteps.waitFor(() -> editor.getBinding().getPrivateKey().getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, editor.getBinding().getPrivateKey().getVisibility());
        assertEquals(generated.getPrivateKey().trim(), editor.getBinding().getPrivateKey().getText().toString().trim());
    }

    /**
     * Returns null until an SshKeyEditorScreen fragment is attached, which is why callers check
     * for null before looking at its view.
     */
    private static SshKeyEditorScreen editor(FragmentActivity activity) {
        return KeychainSteps.find(activity, SshKeyEditorScreen.class);
    }

    /**
     * Finds the first key with this label that is not marked deleted, or null when there is none;
     * if two keys share a label, the first in list order wins.
     */
    private static SshKeyDBModel stored(String label) {
        return new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().filter(key -> label.equals(key.getLabel())).findFirst().orElse(null);
    }


    @Test
    public void showsThePublicKeyAndSavesTheRenamedKey() throws Exception {
        // There is no StartProgram here, so the database has to be set up by hand before the
        // adapter is used.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        KeygenOptions options = new KeygenOptions();
        options.setKeyType(3);
        options.setIncludePublicKey(true);
        SshKey generated = Keygen.generateSshKey(options);
        SshKeyDBAdapter keys = new SshKeyDBAdapter();
        long id = keys.add(new SshKeyDBModel("laptop", "", generated.getPrivateKey(), generated.getPublicKey()));

        // The editor screen registers its view model, then hosts the fragment with the key's data.
        SshKeyEditorScreenViewModel model = new SshKeyEditorScreenViewModel();
        // The instance is set before the fragment is created, and the test then asserts on and
        // sends actions through this same object.
        SshKeyEditorScreenViewModel.Companion.setInstance(model);
        SshKeyEditorScreen fragment = new SshKeyEditorScreen();
        Bundle arguments = new Bundle();
        // The key's id, label and both key texts are passed as arguments, which is how the editor
        // opens an existing key instead of a new one.
        arguments.putLong("id", id);
        arguments.putString("label", "laptop");
        arguments.putString("privateKey", generated.getPrivateKey());
        arguments.putString("publicKey", generated.getPublicKey());
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and the model's values exist
        // for the asserts that follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(generated.getPublicKey(), fragment.publicKeyText());
        // hasPublicKey is true because the arguments include a public key.
        assertTrue(model.getHasPublicKey().getValue());
        assertEquals("Edit key", model.getScreenTitle().getValue());

        fragment.getBinding().getLabel().setText("laptop 2024");
        // Save is sent as a compose action, the same path the screen's own button uses.
        model.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save.INSTANCE);
        String label = null;
        // Polls for up to 60 seconds; each pass runs the pending main-looper work, reads the label
        // back and sleeps 20 ms so background work can go on.
        for (long end = System.currentTimeMillis() + 60_000; !"laptop 2024".equals(label) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            label = keys.getItemByLocalId(id).getLabel();
            Thread.sleep(20);
        }
        // If the deadline passes without the rename, this assert fails with the last label read.
        assertEquals("laptop 2024", label);
        // No row keeps the old label, so Save renamed the key instead of adding a copy.
        assertTrue(keys.getItemListWhichNotDeleted().stream().noneMatch(key -> "laptop".equals(key.getLabel())));
    }

    @Test
    public void saveRefusesTextThatIsNotAPrivateKey() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        SshKeyEditorScreenViewModel model = new SshKeyEditorScreenViewModel();
        SshKeyEditorScreenViewModel.Companion.setInstance(model);
        // Without arguments the editor works on a new key.
        SshKeyEditorScreen fragment = new SshKeyEditorScreen();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getBinding().getLabel().setText("typo key");
        // Public key text in the private key field must be refused.
        fragment.getBinding().getPrivateKey().setText("ssh-ed25519 AAAA this is a public key");
        // save() returns null when it refuses.
        assertNull(fragment.save(model));
        // Refusing also means that nothing with the label was written.
        assertTrue(new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().noneMatch(key -> "typo key".equals(key.getLabel())));
    }
}
