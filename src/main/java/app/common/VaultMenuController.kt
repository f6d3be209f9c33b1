/*
 * Decides which context-menu actions stay visible for the items selected in a snippets list. The
 * host stores the adapter's items with setItems, then calls bindContextMenu with positions into
 * that list. Inside the coroutine started through LaunchHelper, every action is hidden first, then
 * re-shown for a single or multiple selection. The choice depends on each item's encryptedWith id
 * as checked by VaultSyncChecker.
 */
package app.common

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import app.lorrerex.VaultRepository
import app.lifecycle.LaunchHelper
import app.snippets2.SnippetsAdapter
import app.vault.selector.VaultMenuHelper
import app.vault.selector.VaultSyncChecker
import com.server.auditor.ssh.client.R

class VaultMenuController {
    /**
     * A private copy of the adapter items. The positions passed to bindContextMenu index into it,
     * so it must match the list those positions came from.
     */
    private val items: MutableList<SnippetsAdapter.AdapterItem> = ArrayList()

    fun setItems(containers: List<SnippetsAdapter.AdapterItem>) {
        items.clear()
        items.addAll(containers)
    }

    /**
     * Returns true for an empty list. Otherwise it is true only if needsVaultSync returns true for
     * every id, stopping at the first false, and a new checker is built for each id.
     */
    private suspend fun checkAllEncrypted(encryptedWithList: List<Long>): Boolean {
        if (encryptedWithList.isEmpty()) return true
        return encryptedWithList.all {
            val synchronizer = VaultSyncChecker(VaultRepository.getInstance())
            synchronizer.needsVaultSync(it)
        }
    }

    private suspend fun updateMenuItems(
        menu: Menu,
        items: List<SnippetsAdapter.AdapterItem>
    ) {
        // A snippet item contributes its own encryptedWith even when that is null, in which case
        // the item is dropped without consulting packageItem. For example, ids 5, null and 7 give
        // [5, 7].
        val encryptedWithList = items.mapNotNull {
            val snippetItem = it.snippetItem
            if (snippetItem != null) snippetItem.encryptedWith else it.packageItem?.encryptedWith
        }

        // With no ids, delete stays visible; otherwise it is visible only if every id passes.
        if (encryptedWithList.isEmpty()) {
            menu.setDeleteVisible(true)
        } else {
            val allVaulted = checkAllEncrypted(encryptedWithList)
            menu.setDeleteVisible(allVaulted)
        }

        // Because an empty list counts as all passing, the vault menu is also updated when no
        // selected item carries an id.
        val allVaulted = checkAllEncrypted(encryptedWithList)
        if (allVaulted) {
            VaultMenuHelper.updateVaultMenu(menu)
        }
    }

    private fun SnippetsAdapter.AdapterItem.findEncryptedWith(): Long? {
        snippetItem?.let { return it.encryptedWith }
        packageItem?.let { return it.encryptedWith }
        return null
    }

    fun bindContextMenu(
        lifecycleOwner: LifecycleOwner,
        menu: Menu,
        adapterPositions: List<Int>,
        onContextMenuUpdated: HostContextMenu.OnMenuUpdatedListener
    ) {
        LaunchHelper.launch(lifecycleOwner) {
            menu.hideVaultActions()

            // Exactly one position goes through the bounds-checked path. Zero or several positions
            // go through updateMenuIndices, where an empty selection ends with delete shown.
            if (adapterPositions.size == 1) {
                updateMenuAt(menu, adapterPositions.first())
            } else {
                updateMenuIndices(menu, adapterPositions)
            }

            onContextMenuUpdated.onMenuUpdated()
        }
    }

    private suspend fun updateMenuIndices(menu: Menu, itemPositions: List<Int>) {
        // Positions are used unchecked, so each must lie within items or this line throws.
        val selectedItems = itemPositions.map { items[it] }
        updateMenuItems(menu, selectedItems)
    }


    private suspend fun updateMenuAt(menu: Menu, itemPosition: Int) {
        if (itemPosition < 0 || itemPosition >= items.size) {
            return
        }
        updateMenuItem(menu, items[itemPosition])
    }

    private suspend fun updateMenuItem(
        menu: Menu,
        item: SnippetsAdapter.AdapterItem
    ) {
        val encryptedWith = item.findEncryptedWith()
        val synchronizer = VaultSyncChecker(VaultRepository.getInstance())
        val isVaulted = synchronizer.needsVaultSync(encryptedWith)

        // Edit is shown for any single in-range item, whatever its vault state; duplicate applies
        // only to snippet items.
        menu.setEditVisible(true)

        if (item.snippetItem != null) {
            menu.setDuplicateVisible(isVaulted)
        }

        menu.setDeleteVisible(isVaulted)

        if (isVaulted) {
            VaultMenuHelper.updateVaultMenu(menu)
        }
    }

    /**
     * Starting from all hidden means each branch only turns on what applies. Actions missing from
     * the menu are skipped.
     */
    private fun Menu.hideVaultActions() {
        setEditVisible(false)
        setDuplicateVisible(false)
        setDeleteVisible(false)
        findItem(R.id.move_to_vault)?.isVisible = false
        findItem(R.id.copy_to_vault)?.isVisible = false
    }

    private fun Menu.setDuplicateVisible(visible: Boolean) {
        findItem(R.id.duplicate)?.isVisible = visible
    }

    private fun Menu.setEditVisible(visible: Boolean) {
        findItem(R.id.edit)?.isVisible = visible
    }

    private fun Menu.setDeleteVisible(visible: Boolean) {
        findItem(R.id.delete)?.isVisible = visible
    }


}
