package database

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter

/** The database adapters that the key editor reads. */
class DatabaseManager private constructor() {
    val sshKeyDBAdapter: SshKeyDBAdapter
        get() = SshKeyDBAdapter()

    companion object {
        private val instance = DatabaseManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
