/*
 * Holds one instance of each of the twenty-one database adapters it is constructed with: hosts,
 * groups, snippets and their packages, identities, PF rules, SSH keys, known hosts, proxies, chain
 * hosts, certificates, tags, and the SSH and Telnet configs with their plain and shared identity
 * links. Every field is final and set exactly once in the constructor, so the set of adapters
 * cannot change after construction. No argument is checked, so a null passed in is kept as given.
 */
package core;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;

/**
 * Constructed by ServiceModule; holds the database adapters it is given.
 */
public final class AdapterRegistry {

    /**
     * Adapters for the top-level entities: hosts, groups, snippet packages and snippets,
     * identities, PF rules, SSH keys, known hosts and proxies.
     */
    private final HostsDBAdapter hostsDBAdapter;
    private final GroupDBAdapter groupDBAdapter;
    private final SnippetPackageDBAdapter snippetPackageDBAdapter;
    private final SnippetDBAdapter snippetDBAdapter;
    private final IdentityDBAdapter identityDBAdapter;
    private final PFRulesDBAdapter pFRulesDBAdapter;
    private final SshKeyDBAdapter sshKeyDBAdapter;
    private final KnownHostsDBAdapter knownHostsDBAdapter;
    private final ProxyDBAdapter proxyDBAdapter;
    /**
     * Adapters for the links between entities, snippet-to-host and chain hosts, followed by SSH
     * certificates.
     */
    private final SnippetHostDBAdapter snippetHostDBAdapter;
    private final ChainHostsDBAdapter chainHostsDBAdapter;
    private final SshCertificateDBAdapter sshCertificateDBAdapter;
    /**
     * The SSH and Telnet configs each come with an identity-link adapter, and the shared variants
     * from the credentialssharing package hold the matching links for shared credentials.
     */
    private final SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter;
    private final SshConfigDBAdapter sshConfigDBAdapter;
    private final TelnetConfigDBAdapter telnetConfigDBAdapter;
    private final TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter;
    private final SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter;
    private final SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter;
    /**
     * The multi-key, tag and tag-to-host adapters close the list.
     */
    private final MultiKeyDBAdapter multiKeyDBAdapter;
    private final TagDBAdapter tagDBAdapter;
    private final TagHostDBAdapter tagHostDBAdapter;

    /**
     * Every parameter has a distinct type, so passing two adapters in swapped positions fails to
     * compile instead of storing one in the wrong field.
     */
    public AdapterRegistry(HostsDBAdapter hostsDBAdapter, GroupDBAdapter groupDBAdapter, SnippetPackageDBAdapter snippetPackageDBAdapter, SnippetDBAdapter snippetDBAdapter, IdentityDBAdapter identityDBAdapter, PFRulesDBAdapter pFRulesDBAdapter, SshKeyDBAdapter sshKeyDBAdapter, KnownHostsDBAdapter knownHostsDBAdapter, ProxyDBAdapter proxyDBAdapter, SnippetHostDBAdapter snippetHostDBAdapter, ChainHostsDBAdapter chainHostsDBAdapter, SshCertificateDBAdapter sshCertificateDBAdapter, SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter, SshConfigDBAdapter sshConfigDBAdapter, TelnetConfigDBAdapter telnetConfigDBAdapter, TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter, SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter, SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter, MultiKeyDBAdapter multiKeyDBAdapter, TagDBAdapter tagDBAdapter, TagHostDBAdapter tagHostDBAdapter) {
        // Each assignment copies a reference only, so the registry shares each adapter object with
        // anyone else who holds it rather than owning a copy.
        this.hostsDBAdapter = hostsDBAdapter;
        this.groupDBAdapter = groupDBAdapter;
        this.snippetPackageDBAdapter = snippetPackageDBAdapter;
        this.snippetDBAdapter = snippetDBAdapter;
        this.identityDBAdapter = identityDBAdapter;
        this.pFRulesDBAdapter = pFRulesDBAdapter;
        this.sshKeyDBAdapter = sshKeyDBAdapter;
        this.knownHostsDBAdapter = knownHostsDBAdapter;
        this.proxyDBAdapter = proxyDBAdapter;
        this.snippetHostDBAdapter = snippetHostDBAdapter;
        this.chainHostsDBAdapter = chainHostsDBAdapter;
        this.sshCertificateDBAdapter = sshCertificateDBAdapter;
        this.sshConfigIdentityDBAdapter = sshConfigIdentityDBAdapter;
        this.sshConfigDBAdapter = sshConfigDBAdapter;
        this.telnetConfigDBAdapter = telnetConfigDBAdapter;
        this.telnetConfigIdentityDBAdapter = telnetConfigIdentityDBAdapter;
        this.sharedSshConfigIdentityDBAdapter = sharedSshConfigIdentityDBAdapter;
        this.sharedTelnetConfigIdentityDBAdapter = sharedTelnetConfigIdentityDBAdapter;
        this.multiKeyDBAdapter = multiKeyDBAdapter;
        this.tagDBAdapter = tagDBAdapter;
        this.tagHostDBAdapter = tagHostDBAdapter;
    }
}
