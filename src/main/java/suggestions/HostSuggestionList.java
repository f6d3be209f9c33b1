/*
 * Builds the host suggestion rows once, in the constructor. With no usage history, it lists up to
 * the last three hosts from the end of the given list, then the utility section. Otherwise it
 * shows the utility section, then the top hosts, then up to three recent connections that are not
 * among the top hosts. The utility section holds a local terminal entry plus serial and discovery
 * actions, depending on the feature flag.
 */
package suggestions;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.UsedHost;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.properties.LocalProperties;

import analytics.AnalyticsEvents;
import app.di.AppComponents;
import device.LocalHostInfo;
import items.NsdHostMapper;
import items.SuggestionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class HostSuggestionList {
    /**
     * This instance is used only to compare history entries against, so the local terminal is
     * skipped in the recent list. A fresh host is built for display.
     */
    private static final Host LOCAL_TERMINAL_HOST = new Host(LocalHostInfo.getInstance().getHost(), "Local Terminal",
            new LocalProperties("/system/bin/sh"));
    private final List<SuggestionItem> items = new ArrayList<>();

    HostSuggestionList(List<Host> hosts, List<UsedHost> usedHosts, List<Host> topHosts, boolean hasFreeFeatureSerial) {
        if (usedHosts.isEmpty()) {
            // Walks backward from the last index, at most three steps. Example: size 5 gives
            // indices 4, 3, 2, and size 2 gives 1, 0.
            for (int i = hosts.size() - 1; i >= 0 && i >= hosts.size() - 3; i--) {
                Host host = hosts.get(i);
                items.add(NsdHostMapper.fromHost(host, R.string.last_hosts_title));
            }
            addUtilitySection(hasFreeFeatureSerial);
        } else {
            populateWithHosts(usedHosts, topHosts, hasFreeFeatureSerial);
        }
    }

    private void addSerialSuggestions(Collection<SuggestionItem> items, boolean hasFreeFeatureSerial) {
        int suggestionsSectionResId = R.string.utilities;
        // With the feature, two actions are added: serial connection and local host discovery.
        // Without it, a single promo serial entry is added. The last string argument tells them
        // apart.
        if (hasFreeFeatureSerial) {
            items.add(NsdHostMapper.createAction(
                    TermiusApplication.getInstance().getString(R.string.serial_connection_suggestion_title),
                    R.drawable.ic_circled_serial_connect, suggestionsSectionResId, "Start serial connection"));
            items.add(NsdHostMapper.createAction(
                    TermiusApplication.getInstance().getString(R.string.discover_local_hosts),
                    R.drawable.ic_circled_wifi_tethering, suggestionsSectionResId, "Start Bonjour (DNS-SD) search"));
        } else {
            items.add(NsdHostMapper.createAction(
                    TermiusApplication.getInstance().getString(R.string.serial_connection_suggestion_title),
                    R.drawable.ic_circled_serial_connect,
                    suggestionsSectionResId,
                    "Promo serial connection"));
        }
    }

    /**
     * True only when the entry is a host history record whose host id equals the id of one of the
     * top hosts.
     */
    private boolean isRecentHost(List<Host> topHosts, UsedHost usedHost) {
        for (BaseConnection host : topHosts) {
            boolean isRecentHost = usedHost.isHostHistory() && usedHost.getHostId().equals(host.getHostId());
            if (isRecentHost) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matching uses Connection.equals, not identity.
     */
    private boolean containsConnection(List<Connection> recentHosts,
                                       Connection connection) {
        for (Connection h : recentHosts) {
            if (h.equals(connection)) {
                return true;
            }
        }
        return false;
    }

    private static Host createLocalTerminalHost() {
        return new Host(LocalHostInfo.getInstance().getHost(), "Local Terminal",
                new LocalProperties("/system/bin/sh"));
    }

    private void populateWithHosts(List<UsedHost> usedHosts, List<Host> topHosts, boolean hasFreeFeatureSerial) {
        items.clear();
        addUtilitySection(hasFreeFeatureSerial);
        items.addAll(NsdHostMapper.toItems(topHosts, R.string.frequently_using_hosts));
        // The section order is utilities, then frequently used hosts, then recent connections.
        List<Connection> nonTopHosts = collectRecentHosts(usedHosts, topHosts);
        items.addAll(NsdHostMapper.toItems(nonTopHosts, R.string.recent_connections));
    }

    private void addUtilitySection(boolean hasFreeFeatureSerial) {
        Host host = createLocalTerminalHost();
        host.setConnectionOrigin(AnalyticsEvents.ConnectionOrigin.QUICK_CONNECT);
        items.add(NsdHostMapper.fromHost(host, R.string.utilities));
        addSerialSuggestions(items, hasFreeFeatureSerial);
    }

    private List<Connection> collectRecentHosts(List<UsedHost> usedHostList,
                                                List<Host> topHosts) {
        ArrayList<Connection> nonTopHosts = new ArrayList<>();
        for (UsedHost usedHost : usedHostList) {
            // Duplicates are checked against the entries collected so far, which may already be
            // Host objects returned by resolveHost rather than the history entries themselves.
            if (!isRecentHost(topHosts, usedHost) && !containsConnection(nonTopHosts, usedHost)) {
                if (!usedHost.equals(LOCAL_TERMINAL_HOST)) {
                    nonTopHosts.add(resolveHost(usedHost));
                }
            }
            // The cap is checked after each entry, so the loop stops as soon as three connections
            // are collected, and skipped entries do not count toward it.
            if (nonTopHosts.size() >= 3) {
                break;
            }
        }
        return nonTopHosts;
    }

    /**
     * A stored Host found by id is preferred. The history entry itself is returned when it has no
     * id or no stored host matches.
     */
    private Connection resolveHost(UsedHost usedHost) {
        if (usedHost.getHostId() != null) {
            Host foundHost = AppComponents.getInstance().getHostDao().findById(usedHost.getHostId());
            if (foundHost != null) {
                return foundHost;
            }
        }
        return usedHost;
    }

    public List<SuggestionItem> getItems() {
        return items;
    }
}
