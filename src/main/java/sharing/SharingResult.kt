package sharing

import rp.ConflictsResult

/** The outcome of moving entities to another vault (SharingInteractor.moveToVault). */
sealed class SharingResult {
    /** Nothing moved: these conflicts are in the way. */
    class Conflicts(val conflicts: ConflictsResult) : SharingResult()

    /** The entities moved. */
    class Success(val response: MoveResponse) : SharingResult()

    /** The moved entities' local ids, and the moved SSH key's id if a key was among them. */
    class MoveResponse(val items: List<MovedItem>, val sshKeyId: Long?)

    class MovedItem(val id: Long)
}
