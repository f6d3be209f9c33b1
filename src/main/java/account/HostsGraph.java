/*
 * Bundles sixteen database adapters and one coroutine dispatcher into a single holder that is
 * filled once by its constructor. Each dependency comes in as a constructor argument and is stored
 * in a final field of the same name, in the same order as the fields are declared. The class has
 * no other methods, so it has no mutable state and needs no call order beyond construction. Every
 * field stays exactly as it was passed in for the life of the object.
 */
package account;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Constructed by ServiceModule; holds the database adapters and the dispatcher it is given.
 */
public final class HostsGraph {

    /**
     * The adapter fields are declared in the same order as the constructor parameters, so adding
     * an adapter means changing the field list, the parameter list and the assignments together.
     */
    private final GroupDBAdapter groupDBAdapter;
    private final SshConfigDBAdapter sshConfigDBAdapter;
    private final TelnetConfigDBAdapter telnetConfigDBAdapter;
    private final HostsDBAdapter hostsDBAdapter;
    private final IdentityDBAdapter identityDBAdapter;
    private final PFRulesDBAdapter pFRulesDBAdapter;
    private final TagDBAdapter tagDBAdapter;
    private final TagHostDBAdapter tagHostDBAdapter;
    private final SnippetHostDBAdapter snippetHostDBAdapter;
    private final ProxyDBAdapter proxyDBAdapter;
    private final SnippetDBAdapter snippetDBAdapter;
    private final KnownHostsDBAdapter knownHostsDBAdapter;
    private final ChainHostsDBAdapter chainHostsDBAdapter;
    private final SshKeyDBAdapter sshKeyDBAdapter;
    private final SshCertificateDBAdapter sshCertificateDBAdapter;
    private final SnippetPackageDBAdapter snippetPackageDBAdapter;
    /**
     * This is the only field that is not a database adapter, and nothing in this class switches to
     * it.
     */
    private final CoroutineDispatcher dispatcher;

    /**
     * No argument is checked, so a null passed here is stored as null and stays that way, because
     * every field is final.
     */
    public HostsGraph(GroupDBAdapter groupDBAdapter, SshConfigDBAdapter sshConfigDBAdapter, TelnetConfigDBAdapter telnetConfigDBAdapter, HostsDBAdapter hostsDBAdapter, IdentityDBAdapter identityDBAdapter, PFRulesDBAdapter pFRulesDBAdapter, TagDBAdapter tagDBAdapter, TagHostDBAdapter tagHostDBAdapter, SnippetHostDBAdapter snippetHostDBAdapter, ProxyDBAdapter proxyDBAdapter, SnippetDBAdapter snippetDBAdapter, KnownHostsDBAdapter knownHostsDBAdapter, ChainHostsDBAdapter chainHostsDBAdapter, SshKeyDBAdapter sshKeyDBAdapter, SshCertificateDBAdapter sshCertificateDBAdapter, SnippetPackageDBAdapter snippetPackageDBAdapter, CoroutineDispatcher dispatcher) {
        this.groupDBAdapter = groupDBAdapter;
        this.sshConfigDBAdapter = sshConfigDBAdapter;
        this.telnetConfigDBAdapter = telnetConfigDBAdapter;
        this.hostsDBAdapter = hostsDBAdapter;
        this.identityDBAdapter = identityDBAdapter;
        this.pFRulesDBAdapter = pFRulesDBAdapter;
        this.tagDBAdapter = tagDBAdapter;
        this.tagHostDBAdapter = tagHostDBAdapter;
        this.snippetHostDBAdapter = snippetHostDBAdapter;
        this.proxyDBAdapter = proxyDBAdapter;
        this.snippetDBAdapter = snippetDBAdapter;
        this.knownHostsDBAdapter = knownHostsDBAdapter;
        this.chainHostsDBAdapter = chainHostsDBAdapter;
        this.sshKeyDBAdapter = sshKeyDBAdapter;
        this.sshCertificateDBAdapter = sshCertificateDBAdapter;
        this.snippetPackageDBAdapter = snippetPackageDBAdapter;
        // The dispatcher is assigned last, like its field. Because all seventeen fields are final,
        // the Java memory model makes them visible to other threads once the constructor returns.
        this.dispatcher = dispatcher;
    }
}
