package items;

import android.net.nsd.NsdServiceInfo;

import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.UsedHost;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import java.util.ArrayList;
import java.util.List;

import app.hostinfo.os.ResourceDrawable;

/**
 * Makes the quick-connect suggestion rows: from saved and recent hosts, from hosts found on the
 * local network (DNS-SD), command templates and actions.
 */
public final class NsdHostMapper {

    private NsdHostMapper() {
    }

    private static SuggestionItem fromConnection(Connection connection, int sectionTitle) {
        String alias = connection.getAlias();
        String label = alias == null || alias.isEmpty() ? connection.getHost() : alias;
        return new SuggestionItem(connection, label, null, connection.getHost(), sectionTitle, null, false, false);
    }

    public static SuggestionItem fromHost(Host host, int sectionTitle) {
        return fromConnection(host, sectionTitle);
    }

    public static SuggestionItem fromUsedHost(UsedHost usedHost, int sectionTitle) {
        return fromConnection(usedHost, sectionTitle);
    }

    public static List<SuggestionItem> toItems(List<? extends Connection> connections, int sectionTitle) {
        List<SuggestionItem> items = new ArrayList<>();
        for (Connection connection : connections) {
            items.add(fromConnection(connection, sectionTitle));
        }
        return items;
    }

    /**
     * A host announced on the local network: its resolved address, and the port on the SSH or
     * Telnet settings as the service type says.
     */
    public static SuggestionItem toSuggestionItem(NsdServiceInfo serviceInfo, int sectionTitle) {
        String address = serviceInfo.getHost() != null
                ? serviceInfo.getHost().getHostAddress() : serviceInfo.getServiceName();
        Host host = new Host(address);
        host.setAlias(serviceInfo.getServiceName());
        String type = serviceInfo.getServiceType();
        if (type != null && type.contains("_telnet.")) {
            TelnetProperties telnet = new TelnetProperties();
            telnet.setPort(serviceInfo.getPort());
            host.setTelnetProperties(telnet);
        } else {
            SshProperties ssh = new SshProperties();
            ssh.setPort(serviceInfo.getPort());
            host.setSshProperties(ssh);
        }
        return fromConnection(host, sectionTitle);
    }

    /** A command template: title shows the syntax, text is what a tap puts into the field. */
    public static SuggestionItem createCommand(String title, int sectionTitle, String text) {
        return new SuggestionItem(null, title, null, text, sectionTitle, null, true, false);
    }

    /** An action row with its icon; command names the action. */
    public static SuggestionItem createAction(String title, int iconResId, int sectionTitle, String command) {
        return new SuggestionItem(null, title, command, null, sectionTitle, new ResourceDrawable(iconResId), false, false);
    }
}
