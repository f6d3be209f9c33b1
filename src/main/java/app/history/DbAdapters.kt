package app.history

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel

/**
 * The config tables a connection editor reads its group's settings from. A group's value is the
 * one that the nearest of the group and its parents sets.
 */
class DbAdapters(
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
) {

    fun getGroupCharset(groupId: Long): String? = groupTelnetValue(groupId) { it.charset?.takeIf(String::isNotEmpty) }

    fun getGroupColorScheme(groupId: Long): String? = groupTelnetValue(groupId) { it.colorScheme }

    private fun groupTelnetValue(groupId: Long, value: (TelnetRemoteConfigDBModel) -> String?): String? {
        val visited = HashSet<Long>()
        var id: Long? = groupId
        while (id != null && visited.add(id)) {
            val group = groupDBAdapter.getItemByLocalId(id) ?: return null
            val config = group.telnetConfigId?.let { telnetConfigDBAdapter.getItemByLocalId(it) }
            config?.let(value)?.let { return it }
            id = group.parentGroupId
        }
        return null
    }
}
