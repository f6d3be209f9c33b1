package app.database

import com.server.auditor.ssh.client.models.ActiveConnection
import java.time.Instant

/**
 * One entry of the connection history: a session that was opened, to what, and when it was last
 * used and ended. status is 0 while the session is open, 1 once it has closed and 2 once the
 * entry is finished (hidden from the history). endTime is -1 while the session is open.
 */
data class ConnectionEntity(
    val id: Long = 0,
    /** Entries with the same key are sessions to the same place. */
    val key: String,
    val hostId: Long?,
    val alias: String?,
    val host: String?,
    val uri: String,
    val type: String,
    val osModelType: String?,
    val createdAt: String?,
    val remoteId: Long? = null,
    val status: Int = 0,
    val lastUsed: Long,
    val endTime: Long = -1,
) {
    companion object {

        /** A new open entry for a session that has just started. */
        @JvmStatic
        fun from(connection: ActiveConnection): ConnectionEntity {
            val now = System.currentTimeMillis()
            val uri = connection.uri.toString()
            return ConnectionEntity(
                key = connection.hostId?.let { "host:$it" } ?: uri,
                hostId = connection.hostId,
                alias = connection.alias,
                host = connection.host,
                uri = uri,
                type = connection.type.name,
                osModelType = connection.osModelType,
                createdAt = Instant.ofEpochMilli(now).toString(),
                lastUsed = now,
            )
        }
    }
}
