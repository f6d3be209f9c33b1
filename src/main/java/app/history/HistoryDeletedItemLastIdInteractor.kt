package app.history

import android.content.SharedPreferences

/**
 * Remembers the id of the last connection-history item deleted on the server, which the next
 * history request sends so the server answers only what changed after it.
 */
class HistoryDeletedItemLastIdInteractor(private val preferences: SharedPreferences) {

    fun getDeletedItemLastId(): Long? =
        preferences.getLong(KEY, -1L).takeIf { it != -1L }

    fun saveDeletedItemLastId(id: Long?) {
        preferences.edit().apply { if (id == null) remove(KEY) else putLong(KEY, id) }.apply()
    }

    private companion object {
        const val KEY = "history_deleted_item_last_id"
    }
}
