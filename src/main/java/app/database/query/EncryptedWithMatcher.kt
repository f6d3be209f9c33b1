package app.database.query

/**
 * Tells whether an item's encryptedWith id is one of the given ids (items without one never
 * match); EncryptedItemsLoader filters each table with it.
 */
object EncryptedWithMatcher {
    fun matches(ids: LongArray, encryptedWith: Long?): Boolean =
        encryptedWith != null && encryptedWith in ids
}
