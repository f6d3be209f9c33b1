package app.common

import app.di.AppComponents

/**
 * Unlinks configs from identities shared in a team vault: a config loses its identity, and the
 * shared link rows of a deleted identity go.
 */
object SharedConfigHelper {

    fun unlinkSshConfig(sshConfigId: Long?) {
        val adapter = AppComponents.getInstance().getSshConfigDBAdapter()
        val config = sshConfigId?.let { adapter.getItemByLocalId(it) } ?: return
        config.identityId = null
        adapter.putItem(config)
    }

    fun unlinkTelnetConfig(telnetConfigId: Long?) {
        val adapter = AppComponents.getInstance().getTelnetConfigDBAdapter()
        val config = telnetConfigId?.let { adapter.getItemByLocalId(it) } ?: return
        config.identityId = null
        adapter.putItem(config)
    }

    fun unlinkEncryptedWith(identityId: Long) {
        val components = AppComponents.getInstance()
        components.getSharedSshConfigIdentityDBAdapter().listItemsByIdentityId(identityId)
            .forEach { components.getSharedSshConfigIdentityDBAdapter().deleteItem(it) }
        components.getSharedTelnetConfigIdentityDBAdapter().listItemsByIdentityId(identityId)
            .forEach { components.getSharedTelnetConfigIdentityDBAdapter().deleteItem(it) }
    }
}
