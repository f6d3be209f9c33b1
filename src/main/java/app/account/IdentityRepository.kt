package app.account

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.models.Identity

/**
 * Saved identities as the editors and the terminal list use them: each as the connection code's
 * Identity, with its key loaded when it has one.
 */
class IdentityRepository(private val identityDBAdapter: IdentityDBAdapter) {

    /** The saved identity id, or null when there is none. */
    fun getIdentityById(id: Long): Identity? = identityDBAdapter.getItemByLocalId(id)?.convertToIdentity()

    fun get(id: Long): Identity? = getIdentityById(id)

    /** The saved identity id; one that is missing is an error. */
    fun getApplicationModel(id: Long): Identity =
        getIdentityById(id) ?: throw IllegalArgumentException("No identity with id $id")

    /** Every identity not deleted. */
    fun getItemListWhichNotDeleted(): List<Identity> =
        identityDBAdapter.itemListWhichNotDeleted.map { it.convertToIdentity() }
}
