/*
 * Runs vault sync checks in coroutines on the main dispatcher and answers through LockCallback.
 * The three request methods differ in how they treat a null id, whether hosts are treated
 * differently, and which callback a false result triggers.
 */
package app.lockcheck

import app.lorrerex.VaultRepository
import app.vault.selector.VaultSyncChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LockChecker {
    /**
     * Every launch is a child of this one job, and callbacks run in the Main context.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    interface LockCallback {
        fun onAllowed()
        fun adjustUIToLockEditing(locked : Boolean = false)
    }

    /**
     * A null id or a true needsVaultSync result calls onAllowed. A false result calls
     * adjustUIToLockEditing(true).
     */
    fun requestLockStatus(id: Long?, callback: LockCallback) {
        scope.launch {
            if (id == null) {
                callback.onAllowed()
                return@launch
            }

            val isAllowed =
                VaultSyncChecker(VaultRepository.getInstance()).needsVaultSync(id)
            if (isAllowed) {
                callback.onAllowed()
            } else {
                callback.adjustUIToLockEditing(true)
            }
        }
    }

    /**
     * A null id, or a true result, calls nothing. A false result calls adjustUIToLockEditing with
     * its default false.
     */
    fun requestOnlineStatus(id: Long?, callback: LockCallback) {
        scope.launch {
            if (id == null){
                return@launch
            }

            val isAllowed = VaultSyncChecker(VaultRepository.getInstance()).needsVaultSync(id)
            if (!isAllowed) {
                callback.adjustUIToLockEditing()
            }
        }
    }

    /**
     * Same as requestLockStatus, except that when isHost is false onAllowed is called whatever the
     * check returns. For example, isHost=false with a false result still calls onAllowed.
     */
    fun requestLockEditing(id: Long?, callback: LockCallback, isHost : Boolean) {
        scope.launch {
            if (id == null) {
                callback.onAllowed()
                return@launch
            }

            val isAllowed =
                VaultSyncChecker(VaultRepository.getInstance()).needsVaultSync(id)
            if (isAllowed || !isHost) {
                callback.onAllowed()
            } else {
                callback.adjustUIToLockEditing(true)
            }
        }
    }
}
