/*
 * Deletes local rows for the given vault ids: the query helper lists their items and each is
 * removed by local id through the AppComponents adapter for its model type.
 */
package app.database.query

import app.di.AppComponents
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import vault.VaultQueryHelper

/**
 * Constructed by ServiceModule. Drops from this device the items of vaults the user no longer
 * shares: the rows go at once and are not marked for the server, which still holds them.
 */
class VaultUnshareAction(private val queryHelper: VaultQueryHelper) {

    suspend fun execute(vaultIds: LongArray) {
        val components = AppComponents.getInstance()
        // Items are removed one at a time, in the order findItemsOfVaults returns them; an
        // exception partway leaves the earlier removals done.
        for (item in queryHelper.findItemsOfVaults(vaultIds)) {
            val id = item.idInDatabase
            // The first matching branch wins, and the when has no else: items of any other model
            // type are skipped and stay on the device. Rules are removed through
            // talraTraDBAdapter.
            when (item) {
                is GroupDBModel -> components.groupDBAdapter.removeItemByLocalId(id)
                is HostDBModel -> components.hostDBAdapter.removeItemByLocalId(id)
                is SnippetDBModel -> components.snippetDBAdapter.removeItemByLocalId(id)
                is SnippetPackageDBModel -> components.snippetPackageDBAdapter.removeItemByLocalId(id)
                is RuleDBModel -> components.talraTraDBAdapter.removeItemByLocalId(id)
                is IdentityDBModel -> components.identityDBAdapter.removeItemByLocalId(id)
                is SshKeyDBModel -> components.sshKeyDBAdapter.removeItemByLocalId(id)
                is KnownHostsDBModel -> components.knownHostsDBAdapter.removeItemByLocalId(id)
            }
        }
    }
}
