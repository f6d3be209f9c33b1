/*
 * Loads the snippets list through SnippetsScreenViewModel without any UI. load calls updateList
 * with no filter, then polls the replay cache of the filteredItems flow until a first state
 * appears. The tests then check the rows built from that state and the empty-screen state. One
 * test stores two snippets first; the other stores none.
 */
package app.snippets2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.di.AppComponents;
import app.vault.VaultState;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;
import com.valmenex.termius.libtermius.wrappers.SshLoopbackRunner;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 32: the snippets list, as SnippetsFragment.reloadList asks its view model, shows two saved snippets by name. */
@RunWith(SshLoopbackRunner.class)
public class SnippetsScreenListTest {

    private static SnippetsScreenViewModel.ListState load(SnippetsScreenViewModel viewModel) throws InterruptedException {
        // Null asks for the unfiltered list; the result arrives later on the flow, not as a return
        // value.
        viewModel.updateList(null);
        // Polls for up to 60 seconds and idles the main looper each round so posted work runs; if
        // the cache is still empty at the end, get(0) below throws.
        for (long end = System.currentTimeMillis() + 60_000; viewModel.getFilteredItems().getReplayCache().isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return viewModel.getFilteredItems().getReplayCache().get(0);
    }

    @Test
    public void twoSavedSnippetsAreListedByName() throws Exception {
        AppComponents components = AppComponents.get();
        components.snippetDbAdapter().postItem(new SnippetDBModel("uptime", "uptime"));
        components.snippetDbAdapter().postItem(new SnippetDBModel("Check disk", "df -h"));

        SnippetsScreenViewModel viewModel = new SnippetsScreenViewModel();
        SnippetsScreenViewModel.ListState state = load(viewModel);

        // Rows with no snippetItem are headers, so they are written with a leading "# " to tell
        // them apart from titles in the expected list.
        List<String> rows = state.getContainers().stream()
                .map(item -> item.snippetItem != null ? item.snippetItem.getTitle() : "# " + item.headerTitle)
                .collect(Collectors.toList());
        assertEquals(List.of("# Snippets", "Check disk", "uptime"), rows);
        // No package was opened, and the expected target package id for that case is -1.
        assertEquals(Long.valueOf(-1L), state.getTargetPackageId());
        // With rows present the empty-screen state is None; an empty store gives Visible with an
        // empty string instead.
        assertEquals(VaultState.None.INSTANCE, viewModel.getEmptyScreenStateFlow().getValue());
    }

    @Test
    public void anEmptyListShowsTheEmptyView() throws Exception {
        SnippetsScreenViewModel viewModel = new SnippetsScreenViewModel();

        // With nothing stored, the list has not even a header row.
        assertEquals(List.of(), load(viewModel).getContainers());
        assertEquals(new VaultState.Visible(""), viewModel.getEmptyScreenStateFlow().getValue());
    }
}
