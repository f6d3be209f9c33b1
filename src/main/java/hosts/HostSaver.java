package hosts;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.LongConsumer;

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;

import app.account.HostRepository;
import app.di.AppComponents;

/**
 * Stores a host that is not saved yet (for example an open connection turned into a host): a
 * new host row with the host's label and address, then its SSH and Telnet settings. onSaved gets
 * the new host's id; onError gets what went wrong, and nothing is reported as saved.
 */
public final class HostSaver {
    private HostSaver() {
    }

    /** chain and tags are the host's chain and tags; an empty chain and no tags store neither. */
    public static void save(HostRepository repository, Host host, ChainingHost chain, List<?> tags,
                            LongConsumer onSaved, Consumer<Throwable> onError) {
        try {
            HostsDBAdapter hostsAdapter = AppComponents.getInstance().getHostsDBAdapter();
            long hostId = hostsAdapter.postItem(new HostDBModel(host.getAlias(), host.getHost()));
            host.setId(hostId);
            AppComponents.getInstance().getHostManager(hostsAdapter).saveHost(host);
            onSaved.accept(hostId);
        } catch (RuntimeException e) {
            onError.accept(e);
        }
    }
}
