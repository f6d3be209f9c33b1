/*
 * Keeps eleven pairs of API and database adapters, one pair per table, in a fixed list and runs
 * each bulk action over that list in order. clear calls remove(null) on every database adapter.
 * prepare reads each table's rows that are not marked deleted from its database adapter and hands
 * each one to putItem on the API adapter of the same table. The two actions share nothing but the
 * list, so either can run alone.
 */
package com.server.auditor.ssh.client.debug

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract

/**
 * The debug panel's bulk actions over the hosts' tables, each table by its API adapter (which
 * stores and then syncs) and its database adapter.
 */
class SnippetCopier(
    groupApi: ApiAdapterAbstract<GroupDBModel>,
    hostApi: ApiAdapterAbstract<HostDBModel>,
    sshConfigApi: ApiAdapterAbstract<SshRemoteConfigDBModel>,
    telnetConfigApi: ApiAdapterAbstract<TelnetRemoteConfigDBModel>,
    identityApi: ApiAdapterAbstract<IdentityDBModel>,
    sshKeyApi: ApiAdapterAbstract<SshKeyDBModel>,
    sshConfigIdentityApi: ApiAdapterAbstract<SshConfigIdentityDBModel>,
    sharedSshConfigIdentityApi: ApiAdapterAbstract<SharedSshConfigIdentityDBModel>,
    telnetConfigIdentityApi: ApiAdapterAbstract<TelnetConfigIdentityDBModel>,
    sharedTelnetConfigIdentityApi: ApiAdapterAbstract<SharedTelnetConfigIdentityDBModel>,
    proxyApi: ApiAdapterAbstract<ProxyDBModel>,
    groupDb: DbAdapterAbstract<GroupDBModel>,
    hostDb: DbAdapterAbstract<HostDBModel>,
    sshConfigDb: DbAdapterAbstract<SshRemoteConfigDBModel>,
    telnetConfigDb: DbAdapterAbstract<TelnetRemoteConfigDBModel>,
    identityDb: DbAdapterAbstract<IdentityDBModel>,
    sshKeyDb: DbAdapterAbstract<SshKeyDBModel>,
    sshConfigIdentityDb: DbAdapterAbstract<SshConfigIdentityDBModel>,
    sharedSshConfigIdentityDb: DbAdapterAbstract<SharedSshConfigIdentityDBModel>,
    telnetConfigIdentityDb: DbAdapterAbstract<TelnetConfigIdentityDBModel>,
    sharedTelnetConfigIdentityDb: DbAdapterAbstract<SharedTelnetConfigIdentityDBModel>,
    proxyDb: DbAdapterAbstract<ProxyDBModel>,
) {
    /**
     * Binding both adapters to one model type T means a table's rows can only be handed back to
     * its own API adapter.
     */
    private class Table<T : SyncableModel>(val api: ApiAdapterAbstract<T>, val db: DbAdapterAbstract<T>) {
        /**
         * Rows already marked deleted are left out, so prepare does not bring them back.
         */
        fun restore() = db.itemListWhichNotDeleted.forEach { api.putItem(it) }
    }

    /**
     * The list order is the order of both actions: groups and hosts first, then SSH and telnet
     * configs, identities, keys, the four config-identity link tables, and proxies last. A new
     * table needs both its adapters passed in and a Table added here, because without the entry
     * neither action touches it.
     */
    private val tables = listOf(
        Table(groupApi, groupDb), Table(hostApi, hostDb), Table(sshConfigApi, sshConfigDb),
        Table(telnetConfigApi, telnetConfigDb), Table(identityApi, identityDb), Table(sshKeyApi, sshKeyDb),
        Table(sshConfigIdentityApi, sshConfigIdentityDb), Table(sharedSshConfigIdentityApi, sharedSshConfigIdentityDb),
        Table(telnetConfigIdentityApi, telnetConfigIdentityDb),
        Table(sharedTelnetConfigIdentityApi, sharedTelnetConfigIdentityDb), Table(proxyApi, proxyDb),
    )

    /** Deletes every row of these tables on this device; nothing is sent to the server. */
    fun clear() = tables.forEach { it.db.remove(null) }

    /** Stores every item again through its API adapter, so the next sync sends it anew. */
    fun prepare() = tables.forEach { it.restore() }
}
