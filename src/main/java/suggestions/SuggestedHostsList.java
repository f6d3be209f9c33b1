/*
 * Builds, from saved hosts and connection history, the host list used for suggestions and the
 * three most used hosts. The items hold every saved host, followed by each history entry that no
 * item's connection already equals. The top hosts come from a sorted copy, so the caller's list
 * keeps its order.
 */
package suggestions;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.UsedHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import items.NsdHostMapper;
import items.SuggestionItem;
import sorting.HostComparators;

class SuggestedHostsList {
    private final List<SuggestionItem> items = new ArrayList<>();
    private final List<Host> topHosts;

    SuggestedHostsList(List<Host> hosts, List<UsedHost> usedHosts) {
        this.topHosts = selectTopHosts(hosts);
        items.clear();
        items.addAll(NsdHostMapper.toItems(hosts, R.string.suggestions));
        for (UsedHost usedHost : usedHosts) {
            // The check runs against the growing items list, so a history entry repeated in
            // usedHosts is added only once.
            if (!containsHost(items, usedHost)) {
                items.add(NsdHostMapper.fromUsedHost(usedHost, R.string.suggestions));
            }
        }
    }

    private boolean containsHost(List<SuggestionItem> items, UsedHost usedHost) {
        for (SuggestionItem item : items) {
            if (usedHost.equals(item.getConnection())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts by use counter descending, then by the order comparator reversed, then by the fallback
     * comparator ascending. Only hosts with a positive counter are kept, up to three. Example:
     * counters 5, 0, 2, 7 give 7, 5, 2.
     */
    private List<Host> selectTopHosts(List<Host> hosts) {
        Comparator<Host> comparator = HostComparators.Companion.getFallbackComparator();
        Comparator<Host> additionalComparator = HostComparators.Companion.getOrderComparator();
        List<Host> cloned = new ArrayList<>(hosts.size());
        cloned.addAll(hosts);
        Collections.sort(cloned, new Comparator<Host>() {
            public int compare(Host o1, Host o2) {
                int diff = Integer.compare(o2.getUseCounter(), o1.getUseCounter());
                // Swapping the arguments makes this tie-break run in reverse of the order
                // comparator.
                diff = diff == 0 ? additionalComparator.compare(o2, o1) : diff;
                return diff == 0 ? comparator.compare(o1, o2) : diff;
            }
        });
        List<Host> topHosts = new ArrayList<>();
        for (Host host : cloned) {
            if (host.getUseCounter() <= 0) {
                continue;
            }
            topHosts.add(host);
            if (topHosts.size() >= 3) {
                break;
            }
        }
        return topHosts;
    }

    List<Host> getTopHosts() {
        return topHosts;
    }

    public List<SuggestionItem> getItems() {
        return items;
    }
}
