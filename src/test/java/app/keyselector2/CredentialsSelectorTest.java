/*
 * Tests the key picker's view model, built by its factory with the two import use cases and null
 * as the first argument. The list fills from the database asynchronously, so the first test polls
 * until labels appear, then changes sort and search and reads the filtered items at once. One-off
 * results arrive on the fragmentActions flow: next subscribes for the first one before running the
 * action and blocks until it comes. Picking a key, asking for a certificate without a subscription
 * and pasting a clipboard key are each checked by the action they emit.
 */
package app.keyselector2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Looper;

import androidx.compose.ui.text.input.TextFieldValue;

import app.keys.SshKeyItem;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel.CredentialsFragmentActions;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sorting.SnippetSortType;

/**
 * Job 29: the key picker lists the saved keys, searches and sorts them, hands back the picked key,
 * and sends a free user who asks for a certificate to the upgrade screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CredentialsSelectorTest {

    /**
     * Reads the filtered items' current value, so it reflects the latest sort and query without
     * waiting.
     */
    private static List<String> labels(CredentialsSelectorViewModel model) {
        List<String> labels = new ArrayList<>();
        for (SshKeyItem item : model.getFilteredSshKeyItems().getValue().getItems()) {
            labels.add(item.getLabel());
        }
        return labels;
    }

    private static Object next(CredentialsSelectorViewModel model, Runnable action) throws Exception {
        // UNDISPATCHED runs the coroutine at once up to its first suspension, so the collector
        // already waits on the flow when the action emits and the value cannot slip past; await
        // then blocks the test thread until it arrives, with no timeout.
        Deferred<Object> first = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> FlowKt.first(model.getFragmentActions(), continuation));
        action.run();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> first.await(continuation));
    }

    @Test
    public void searchesSortsAndPicksAKeyAndOffersTheUpgradeForCertificates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseHelper.init(app);
        SshKeyDBAdapter keys = new SshKeyDBAdapter();
        keys.add(new SshKeyDBModel("web", "", "", "ssh-ed25519 AAAA1"));
        // add returns the row id, which the picker hands back when this key is clicked.
        long dbKey = keys.add(new SshKeyDBModel("database", "", "", "ssh-ed25519 AAAA2"));
        keys.add(new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA3"));

        CredentialsSelectorViewModel model = (CredentialsSelectorViewModel) new CredentialsSelectorViewModelFactory(
                null, new ImportSshKeyUseCase(app), new ImportCertificateUseCase(app)).create(CredentialsSelectorViewModel.class);
        for (long end = System.currentTimeMillis() + 60_000; labels(model).isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Before any change the list shows all three keys in ascending name order.
        assertEquals(List.of("database", "deploy", "web"), labels(model));

        model.updateSortingType(SnippetSortType.ByNameDescending);
        // Descending order plus the query D leaves deploy then database; web has no d and drops
        // out, and the lowercase matches show the search ignores case.
        model.updateSearchState(new CredentialsSelectorViewModel.SearchState.QueryState(new TextFieldValue("D", 0L, null)));
        assertEquals(List.of("deploy", "database"), labels(model));

        assertEquals(new CredentialsFragmentActions.OnSshKeyPickerResult(dbKey), next(model, () -> model.onSshKeyClicked(dbKey)));

        // The user starts without an active subscription, which is why asking for a certificate
        // yields the upgrade screen action.
        assertFalse(model.isUserHasActiveSubscription().getValue());
        assertEquals(CredentialsFragmentActions.OnOpenCertificateFeatureScreen.INSTANCE, next(model, model::onPasteCertificateClicked));
    }

    /** The popup's Paste opens the key editor with the key on the clipboard and its public key. */
    @Test
    public void pasteOpensTheEditorWithTheClipboardsKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseHelper.init(app);
        KeygenOptions options = new KeygenOptions();
        options.setKeyType(3);
        // The generated pair includes its public key, which the route's public key is compared
        // with.
        options.setIncludePublicKey(true);
        SshKey generated = Keygen.generateSshKey(options);
        // The private key is put on the application's clipboard so the paste action has a key to
        // pick up.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("key", generated.getPrivateKey()));
        CredentialsSelectorViewModel model = (CredentialsSelectorViewModel) new CredentialsSelectorViewModelFactory(
                null, new ImportSshKeyUseCase(app), new ImportCertificateUseCase(app)).create(CredentialsSelectorViewModel.class);

        // Paste emits a navigation action whose route is the key editor's, carrying both halves of
        // the pasted key.
        Object route = ((CredentialsFragmentActions.OnNavigateToRoute<?>) next(model, model::onPasteSshKeyClicked)).getRoute();

        assertEquals(generated.getPrivateKey(), ((KeychainNavGraphRoute.EditSshKeyRoute) route).getPrivateKey());
        assertEquals(generated.getPublicKey(), ((KeychainNavGraphRoute.EditSshKeyRoute) route).getPublicKey());
    }
}
