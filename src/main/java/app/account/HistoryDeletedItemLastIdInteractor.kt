package app.account

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.models.Identity

/** The keychain's identities as the list and the deleters read them: visible and not deleted. */
class HistoryDeletedItemLastIdInteractor(private val identityDBAdapter: IdentityDBAdapter) {
    fun getIdentities(): List<Identity> =
        identityDBAdapter.itemListWhichNotDeleted.filter { it.isVisible }.map { it.convertToIdentity() }

    fun getIdentity(id: Long): Identity? = identityDBAdapter.getItemByLocalId(id)?.convertToIdentity()
}
