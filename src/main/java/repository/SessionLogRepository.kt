package repository

import app.database.SessionLogAnalyticsDbModel

/**
 * The size of each terminal session's log, by connection uuid, until its "connection closed"
 * analytics event has been sent. Kept for the life of the process.
 */
class SessionLogRepository private constructor() {
    private val entries = LinkedHashMap<String, SessionLogAnalyticsDbModel>()
    private var nextId = 1L

    /** Records (or updates) the log size of the connection's session. */
    fun insertEntry(uuid: String, size: Double) {
        synchronized(entries) {
            val id = entries[uuid]?.localId ?: nextId++
            entries[uuid] = SessionLogAnalyticsDbModel(id, uuid, size.toLong())
        }
    }

    /** The event for this connection was sent; its entry is dropped. */
    fun markAnalyticsSent(uuid: String) {
        synchronized(entries) {
            entries.remove(uuid)
        }
    }

    /** The entries whose event has not been sent yet. */
    fun getOpenEntries(): List<SessionLogAnalyticsDbModel> = synchronized(entries) { entries.values.toList() }

    companion object {
        private val shared by lazy { SessionLogRepository() }

        fun getInstance(): SessionLogRepository = shared
    }
}
