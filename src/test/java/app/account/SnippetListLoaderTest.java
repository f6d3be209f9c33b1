/*
 * Saves two snippets in a package and one outside it, builds a snippet list loader over the app's
 * adapters and storage, and reads the package page twice: once with the default sort and once
 * after the stored sort type is set to newest first.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import app.di.AppComponents;
import app.lorrerex.VaultRepository;
import app.snippets2.SnippetsAdapter.AdapterItem;
import app.vault.filter.VaultItemFilter;
import app.vault.selector.VaultSyncChecker;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;
import com.valmenex.termius.libtermius.wrappers.SshLoopbackRunner;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 32: two snippets saved in a package are listed on its page in the order the user chose. */
@RunWith(SshLoopbackRunner.class)
public class SnippetListLoaderTest {

    /**
     * Flattens a view state into strings: a snippet's title, or a header's title prefixed with a
     * hash and a space so headers stand apart from snippets.
     */
    private static List<String> page(SnippetListLoader loader, long packageId) throws InterruptedException {
        SnippetsScreenViewModel.ViewState state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> loader.loadViewState(packageId, "", false, null, continuation));
        return state.getElements().stream()
                .map(item -> item.snippetItem != null ? item.snippetItem.getTitle() : "# " + item.headerTitle)
                .collect(Collectors.toList());
    }

    @Test
    public void aPackagesSnippetsAreListedByNameThenNewestFirst() throws Exception {
        AppComponents components = AppComponents.get();
        // postItem returns the new row's id, used as the package of the next two snippets.
        long packageId = components.getSnippetPackageDBAdapter().postItem(new SnippetPackageDBModel("Web"));
        SnippetDBModel disk = new SnippetDBModel("check disk", "df -h");
        disk.setPackageId(packageId);
        components.snippetDbAdapter().postItem(disk);
        SnippetDBModel restart = new SnippetDBModel("Restart nginx", "sudo systemctl restart nginx");
        restart.setPackageId(packageId);
        components.snippetDbAdapter().postItem(restart);
        // This snippet has no package, so it must not appear on the package's page.
        components.snippetDbAdapter().postItem(new SnippetDBModel("uptime", "uptime"));

        VaultRepository vaults = VaultRepository.Companion.createRepository();
        TermiusStorage storage = TermiusStorage.getInstance();
        SnippetListLoader loader = new SnippetListLoader(components.snippetDbAdapter(),
                components.getSnippetPackageDBAdapter(), Dispatchers.getIO(), VaultItemFilter.Companion.getInstance(),
                storage.getInsensitiveKeyValueRepository(), new VaultSyncChecker(vaults, Dispatchers.getIO(), storage),
                vaults);

        // Raw code points would put Restart nginx first, since R is 82 and c is 99, so this order
        // shows names compared without regard to case.
        assertEquals(List.of("# Snippets", "check disk", "Restart nginx"), page(loader, packageId));

        // The same loader is reused; the new sort type is read from the repository on the next
        // load, and commit makes it visible at once.
        storage.getInsensitiveKeyValueRepository().edit()
                .putString("termius_snippets_list_sort_type", "ByDateDescending").commit();
        // Newest first: the later snippet leads.
        assertEquals(List.of("# Snippets", "Restart nginx", "check disk"), page(loader, packageId));
    }
}
