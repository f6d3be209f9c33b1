/*
 * Wraps one host as a list row, and view type 2 makes the list use the host row holder for it.
 */
package app.containers;

import com.server.auditor.ssh.client.models.Host;

/** A host row. */
public final class HostItem extends ContainerItem {
    private final Host host;

    public HostItem(Host host) {
        this.host = host;
    }

    public Host getHost() {
        return host;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
