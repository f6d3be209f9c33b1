/*
 * Picks a label for a host: its alias when that is non-empty, otherwise user@address when an SSH
 * user is set, otherwise the bare address.
 */
package app.dalvorio;

import com.server.auditor.ssh.client.models.Host;

public class HostLabels {

    public String displayName(Host host) {
        if (!host.getAlias().isEmpty()) {
            return host.getAlias();
        }
        if (host.getSafeSshProperties().getUser() != null) {
            return host.getSafeSshProperties().getUser() + "@"
                    + host.getHost();
        }
        return host.getHost();
    }
}
