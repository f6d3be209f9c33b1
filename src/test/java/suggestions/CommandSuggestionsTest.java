/*
 * Checks that CommandSuggestions filters by the typed text. One host item is added under the
 * recent-connections title, filtering is turned on, and two queries are run. Each query must leave
 * two items, a header row and then one match. The first match is the "ssh " template; the second
 * is the saved host, with the recent-connections header above it.
 */
package suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import items.NsdHostMapper;

/** Job 10: what the user types in quick connect filters the templates and the hosts. */
@RunWith(RobolectricTestRunner.class)
public class CommandSuggestionsTest {

    @Test
    public void typingFiltersTemplatesAndHosts() {
        CommandSuggestions suggestions = new CommandSuggestions();
        suggestions.addItem(NsdHostMapper.fromHost(new Host("10.0.0.5"), R.string.recent_connections));
        suggestions.setFiltering(true);

        // The header counts as an item, so two means exactly one template matched.
        suggestions.filter("ssh");
        assertEquals(2, suggestions.getCount());
        assertTrue(suggestions.getItem(0).isHeader());
        assertEquals("ssh ", suggestions.getItem(1).getText());

        suggestions.filter("10.0");
        assertEquals(2, suggestions.getCount());
        assertEquals(R.string.recent_connections, suggestions.getItem(0).getTitleResId());
        assertEquals("10.0.0.5", suggestions.getItem(1).getConnection().getHost());
    }
}
