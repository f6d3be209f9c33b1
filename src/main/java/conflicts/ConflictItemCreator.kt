package conflicts

import dq.ConflictItem

/** Builds the vault choice ("Move" or "Copy") for one entity that an editor offers to move. */
object ConflictItemCreator {
    fun create(entityId: Long?, action: String): ConflictItem = ConflictItem(null, action).apply { time = entityId }
}
