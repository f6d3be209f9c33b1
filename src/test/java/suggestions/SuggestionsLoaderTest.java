/*
 * Saves one host in a freshly initialised database and calls SuggestionsLoader.loadInBackground
 * directly on the test thread, with no loader manager. It then scans the result for a host item
 * whose connection address equals the saved one.
 */
package suggestions;

import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import items.SuggestionItem;

/** Job 10: quick connect offers the saved hosts among its suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsLoaderTest {

    @Test
    public void aSavedHostIsSuggested() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new HostsDBAdapter().postItem(new HostDBModel("build server", "ci.example.org"));

        SuggestionsLoader.LoadResult result = new SuggestionsLoader(RuntimeEnvironment.getApplication()).loadInBackground();

        boolean found = false;
        // found is ORed across all items, so one match anywhere is enough. The && short circuit
        // skips non-host items and items without a connection before getHost is called.
        for (SuggestionItem item : result.getItems()) {
            found |= item.isHost() && item.getConnection() != null && "ci.example.org".equals(item.getConnection().getHost());
        }
        assertTrue(found);
    }
}
