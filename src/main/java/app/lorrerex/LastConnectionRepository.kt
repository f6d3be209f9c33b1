/*
 * Wraps a database connection DAO as a store of past connections, with suspend calls plus
 * runBlocking variants for callers outside coroutines. Pruning runs from removeOutdatedConnections
 * through finishConnection, which either deletes a row or rewrites it with status 2 through
 * updateConnectionStatus. Status 2 therefore marks a finished row, and the pruning pass no longer
 * counts it as active.
 */
package app.lorrerex

import app.database.ConnectionDao
import app.database.ConnectionEntity
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import kotlinx.coroutines.runBlocking

class LastConnectionRepository(private val dao: ConnectionDao) {

    companion object {
        /**
         * Builds a fresh repository around the DAO from the application-wide database; getInstance
         * delegates here, so each call returns a new repository object.
         */
        fun create(): LastConnectionRepository {
            val context = TermiusApplication.getTermiusAppContext()
            return LastConnectionRepository(AppDatabase.getInstance(context).connectionDao())
        }

        /** The store of past connections, as the logs screen and its actions reach it. */
        fun getInstance(): LastConnectionRepository = create()
    }

    // Keeps the 100 most recently used connections whose status is not 2, plus the
    // latest connection per key with status 1; every other connection is finished.
    suspend fun removeOutdatedConnections() {
        val allConnections = getLorreRex()
        // Sorting ascending and then reversing gives newest lastUsed first, so take(100) keeps the
        // newest; fewer than 100 rows are all kept.
        val activeConnections = allConnections
            .filter { it.status != 2 }
            .sortedBy { it.lastUsed }
            .reversed()
            .take(100)
            .map { it.id }

        // associateBy lets a later entry overwrite an earlier one for the same key, so after the
        // ascending sort the newest wins: key A with ids 1 (lastUsed 5) and 2 (lastUsed 9) maps to
        // 2.
        val closedConnectionsLatestIds = allConnections
            .filter { it.status == 1 }
            .sortedBy { it.lastUsed }
            .associateBy({ it.key }, { it.id })

        // An id may be in both lists; the set holds it once.
        val idsToKeep = (activeConnections + closedConnectionsLatestIds.values).toSet()
        // Rows already at status 2 that fall outside the kept set are also finished again.
        val connectionsToFinish = allConnections.filter { !idsToKeep.contains(it.id) }
        connectionsToFinish.forEach {
            finishConnection(it)
        }
    }

    suspend fun getLorreRex() = dao.fetchLorreRex()

    suspend fun getRecentConnections() = dao.getRecentConnections()

    suspend fun findConnectionById(id: Long): ConnectionEntity? {
        return dao.getConnectionById(id)
    }

    /**
     * Blocks the calling thread until the DAO lookup returns.
     */
    fun findConnectionByIdBlocking(id: Long): ConnectionEntity? = runBlocking {
        findConnectionById(id)
    }

    suspend fun deleteById(id: Long) = dao.deleteById(id)

    /**
     * Returns null on an empty table; rows still open carry endTime -1, so if every row is open
     * the result is -1.
     */
    suspend fun getLatestTimestamp(): Long? = dao.getAllConnections().map { it.endTime }.maxOrNull()

    suspend fun fetchAllConnections() = dao.getAllConnections()

    fun getAllConnectionsBlocking() = runBlocking {
        fetchAllConnections()
    }

    suspend fun fetchRecentConnections() = dao.fetchRecentConnections()

    fun getRecentConnectionsBlocking() = runBlocking {
        fetchRecentConnections()
    }

    suspend fun insertConnection(lastOpenedConnection: ConnectionEntity) =
        dao.insertNewConnection(lastOpenedConnection)

    suspend fun saveOrUpdateConnection(lastOpenedConnection: ConnectionEntity) {
        // Existence is checked by id first, so an entity whose id is already stored is updated
        // rather than inserted.
        val existingConnection = dao.getConnectionById(lastOpenedConnection.id)
        if (existingConnection != null) {
            updateConnection(lastOpenedConnection)
        } else {
            insertConnection(lastOpenedConnection)
        }
    }

    /**
     * Status 2 is the value the pruning pass leaves out of its active list.
     */
    suspend fun markConnectionClosed(connection: ConnectionEntity) = updateConnectionStatus(connection, 2)

    suspend fun clearConnections() {
        dao.clearConnectionsTable()
    }

    /** Empties the connection history. */
    suspend fun clearAll() = clearConnections()

    fun clearConnectionsBlocking() = runBlocking {
        clearConnections()
    }

    suspend fun removeConnection(connection: ConnectionEntity) {
        dao.deleteConnection(connection)
    }

    suspend fun removeConnectionById(id: Long) {
        dao.removeConnectionById(id)
    }

    fun removeConnectionByIdBlocking(id: Long) = runBlocking {
        removeConnectionById(id)
    }

    // A connection without an end time (-1) is removed, any other one is marked closed.
    suspend fun finishConnection(connection: ConnectionEntity) {
        if (connection.endTime == -1L) {
            removeConnection(connection)
        } else {
            markConnectionClosed(connection)
        }
    }

    /**
     * Despite the name, this blocks the caller until finishConnection completes.
     */
    fun finishLastConnectionAsync(lastConnection: ConnectionEntity) = runBlocking {
        finishConnection(lastConnection)
    }

    suspend fun updateConnection(lastOpenedConnection: ConnectionEntity) {
        dao.updateConnection(lastOpenedConnection)
    }

    suspend fun updateConnectionStatus(connection: ConnectionEntity, newStatus: Int): Boolean {
        // Only the status changes in the copy; the DAO's returned row count decides the result, so
        // false means no stored row matched.
        val affectedRows = dao.updateConnection(connection.copy(status = newStatus))
        return affectedRows > 0
    }

}
