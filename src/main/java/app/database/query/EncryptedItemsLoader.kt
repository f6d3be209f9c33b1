/*
 * Gathers the not-deleted records from eight local tables whose encryptedWith value matches any of
 * a given set of ids, and returns them as one combined list. collectEncryptedItems starts one
 * async child per table inside a coroutineScope. Each child calls a private helper that reads its
 * adapter's itemListWhichNotDeleted and keeps the items accepted by EncryptedWithMatcher.matches.
 * The results are then awaited and concatenated. The helpers share no state, and each one builds
 * its own list.
 */
package app.database.query

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Holds one injected adapter per table and keeps no data between calls, so the same instance can
 * be reused for repeated collections.
 */
class EncryptedItemsLoader(
    private val groupDBAdapter: GroupDBAdapter,
    private val hostsDBAdapter: HostsDBAdapter,
    private val snippetPackagesDBAdapter: SnippetPackageDBAdapter,
    private val snippetsDBAdapter: SnippetDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val knownHostsDBAdapter: KnownHostsDBAdapter,
    private val portForwardingsDBAdapter: PFRulesDBAdapter,
) {
    // Queries every table concurrently and joins the not-deleted items encrypted with one of the given ids
    suspend fun collectEncryptedItems(oldEncryptedWith: LongArray) = coroutineScope {
        // Inside coroutineScope, a failure in any of these children cancels the others and is
        // rethrown from collectEncryptedItems. The helpers are plain blocking functions, so they
        // only overlap in time if the caller's dispatcher has more than one thread; on a
        // single-threaded one they run one after another.
        val groups = async { queryGroups(*oldEncryptedWith) }
        val hosts = async { queryHosts(*oldEncryptedWith) }
        val snippets = async { querySnippets(*oldEncryptedWith) }
        val snippetPackages = async { querySnippetPackages(*oldEncryptedWith) }
        val portForwardings = async { queryPortForwardings(*oldEncryptedWith) }
        val identities = async { queryIdentities(*oldEncryptedWith) }
        val sshKeys = async { querySshKeys(*oldEncryptedWith) }
        val knownHosts = async { queryKnownHosts(*oldEncryptedWith) }
        // The awaits run in a fixed order, so the output always lists groups, then hosts,
        // snippets, packages, port forwardings, identities, SSH keys and known hosts, whichever
        // query finishes first. For example, 2 matching groups and 3 matching hosts give 5 items
        // with the groups first. The element type is whatever common supertype Kotlin infers for
        // the eight model lists.
        return@coroutineScope groups.await() + hosts.await() + snippets.await() + snippetPackages.await() +
                portForwardings.await() + identities.await() + sshKeys.await() + knownHosts.await()
    }

    /**
     * Loads every not-deleted host and filters in memory rather than in SQL, keeping the adapter's
     * order. What an empty id array selects is decided entirely by EncryptedWithMatcher.matches.
     */
    private fun queryHosts(vararg encryptedWith: Long): List<HostDBModel> {
        val result = mutableListOf<HostDBModel>()
        val hosts = hostsDBAdapter.itemListWhichNotDeleted
        for (host in hosts) {
            if (EncryptedWithMatcher.matches(encryptedWith, host.encryptedWith)) {
                result.add(host)
            }
        }
        return result
    }

    /**
     * Follows the same load-then-filter pattern as queryHosts, applied to groups.
     */
    private fun queryGroups(vararg encryptedWith: Long): List<GroupDBModel> {
        val result = mutableListOf<GroupDBModel>()
        val groups = groupDBAdapter.itemListWhichNotDeleted
        for (group in groups) {
            if (EncryptedWithMatcher.matches(encryptedWith, group.encryptedWith)) {
                result.add(group)
            }
        }
        return result
    }

    /**
     * Keeps identities whose encryptedWith matches, using the same pattern as the other helpers.
     */
    private fun queryIdentities(vararg encryptedWith: Long): List<IdentityDBModel> {
        val result = mutableListOf<IdentityDBModel>()
        val identities = identityDBAdapter.itemListWhichNotDeleted
        for (identity in identities) {
            if (EncryptedWithMatcher.matches(encryptedWith, identity.encryptedWith)) {
                result.add(identity)
            }
        }
        return result
    }

    private fun queryKnownHosts(vararg encryptedWith: Long): List<KnownHostsDBModel> {
        val result = mutableListOf<KnownHostsDBModel>()
        val knownHost = knownHostsDBAdapter.itemListWhichNotDeleted
        // The loop variable is named identity, but each element is a KnownHostsDBModel from the
        // known hosts adapter.
        for (identity in knownHost) {
            if (EncryptedWithMatcher.matches(encryptedWith, identity.encryptedWith)) {
                result.add(identity)
            }
        }
        return result
    }

    /**
     * Port forwarding rules come back as RuleDBModel and are filtered the same way as the other
     * tables.
     */
    private fun queryPortForwardings(vararg encryptedWith: Long): List<RuleDBModel> {
        val result = mutableListOf<RuleDBModel>()
        val portForwarding = portForwardingsDBAdapter.itemListWhichNotDeleted
        for (pf in portForwarding) {
            if (EncryptedWithMatcher.matches(encryptedWith, pf.encryptedWith)) {
                result.add(pf)
            }
        }
        return result
    }

    private fun querySnippetPackages(vararg encryptedWith: Long): List<SnippetPackageDBModel> {
        val result = mutableListOf<SnippetPackageDBModel>()
        val packages = snippetPackagesDBAdapter.itemListWhichNotDeleted
        // Here pf holds a snippet package rather than a port forwarding rule.
        for (pf in packages) {
            if (EncryptedWithMatcher.matches(encryptedWith, pf.encryptedWith)) {
                result.add(pf)
            }
        }
        return result
    }

    /**
     * Reads snippets separately from their packages, so a snippet can match even when its package
     * does not.
     */
    private fun querySnippets(vararg encryptedWith: Long): List<SnippetDBModel> {
        val result = mutableListOf<SnippetDBModel>()
        val snippets = snippetsDBAdapter.itemListWhichNotDeleted
        for (snippet in snippets) {
            if (EncryptedWithMatcher.matches(encryptedWith, snippet.encryptedWith)) {
                result.add(snippet)
            }
        }
        return result
    }

    /**
     * Filters SSH keys the same way. Its list is concatenated before the known hosts list in
     * collectEncryptedItems.
     */
    private fun querySshKeys(vararg encryptedWith: Long): List<SshKeyDBModel> {
        val result = mutableListOf<SshKeyDBModel>()
        val keys = sshKeyDBAdapter.itemListWhichNotDeleted
        for (key in keys) {
            if (EncryptedWithMatcher.matches(encryptedWith, key.encryptedWith)) {
                result.add(key)
            }
        }
        return result
    }
}
