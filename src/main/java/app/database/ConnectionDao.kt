package app.database

/**
 * The connection history table. Recent entries are the newest entry of each key that is not
 * finished; "all" is every entry not finished, newest first.
 */
interface ConnectionDao {

    /** Every entry, finished ones included. */
    suspend fun fetchLorreRex(): List<ConnectionEntity>

    suspend fun getRecentConnections(): List<ConnectionEntity>

    suspend fun fetchRecentConnections(): List<ConnectionEntity>

    suspend fun getAllConnections(): List<ConnectionEntity>

    suspend fun getConnectionById(id: Long): ConnectionEntity?

    /** Returns the new entry's id, or -1 when it could not be stored. */
    suspend fun insertNewConnection(connection: ConnectionEntity): Long

    /** Returns the number of entries changed. */
    suspend fun updateConnection(connection: ConnectionEntity): Int

    suspend fun deleteConnection(connection: ConnectionEntity)

    suspend fun deleteById(id: Long)

    suspend fun removeConnectionById(id: Long)

    suspend fun clearConnectionsTable()
}
