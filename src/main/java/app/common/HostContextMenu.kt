/*
 * Decides which context-menu items to show for the selected hosts and groups. bindContextMenu
 * starts a coroutine on the owner that first hides every item. It then uses the single-item rules
 * (updateItemAt → updateHostMenu or updateGroupMenu) for one selection, or the combined rules
 * (updateContainerMenu) for any other count. Visibility depends on VaultSyncChecker.needsVaultSync
 * for each item's encryptedWith and on whether a host has an active terminal connection in
 * SessionManager. setContainers must run first, because selection indices are looked up in
 * containers.
 */
package app.common

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import app.extensions.launch
import app.hosts.menu.ContainerItem
import app.hosts.menu.GroupContainer
import app.hosts.menu.HostItem
import app.lorrerex.VaultRepository
import app.vault.selector.VaultMenuHelper
import app.vault.selector.VaultSyncChecker
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Host

class HostContextMenu {

    /**
     * Selection indices from bindContextMenu are positions in this list; setContainers replaces
     * its whole contents.
     */
    private val containers = mutableListOf<ContainerItem>()

    /**
     * These three items are toggled as a group; a null from findItem (item not in this menu) is
     * skipped.
     */
    private fun Menu.setHostItemsVisible(value: Boolean) {
        findItem(R.id.duplicate)?.isVisible = value
        findItem(R.id.delete)?.isVisible = value
        findItem(R.id.change_group)?.isVisible = value
    }

    private fun Menu.setCloseHostVisible(value: Boolean) {
        findItem(R.id.close_host)?.isVisible = value
    }

    private fun Menu.setEditVisible(value: Boolean) {
        findItem(R.id.edit)?.isVisible = value
    }

    // True when every id passes the vault check; each id gets its own checker.
    private suspend fun checkIds(ids: List<Long>): Boolean {
        for (id in ids) {
            val vaultChecker = VaultSyncChecker(VaultRepository.getInstance())
            if (!vaultChecker.needsVaultSync(id)) return false
        }
        return true
    }

    // True when every host's encryptedWith passes the vault check.
    private suspend fun checkHosts(hosts: List<Host>): Boolean {
        for (host in hosts) {
            val vaultChecker = VaultSyncChecker(VaultRepository.getInstance())
            if (!vaultChecker.needsVaultSync(host.encryptedWith)) return false
        }
        return true
    }

    // Checks the non-null ids; with none present the result is true.
    private suspend fun checkEncryptedWith(ids: List<Long?>): Boolean {
        if (ids.any { it != null }) {
            return checkIds(ids.filterNotNull())
        }
        return true
    }

    private suspend fun Menu.updateHostItems(id: Long) {
        val vaultChecker = VaultSyncChecker(VaultRepository.getInstance())
        val value = vaultChecker.needsVaultSync(id)
        setHostItemsVisible(value)
    }

    /**
     * Combined rules: no item from here shows edit, and duplicate stays hidden from hideAllItems.
     */
    private suspend fun Menu.updateContainerMenu(containers: List<ContainerItem>) {
        val ids = containers.collectEncryptedWith()

        // change_group and close_host are only set when every item has type 0; otherwise they stay
        // hidden. close_host needs all hosts connected, e.g. two hosts with one connected leaves
        // it hidden. An empty list passes both checks and shows both items.
        if (containers.all { it.type == 0 }) {
            val hosts = containers.map { it.toHost() }
            if (hosts.allUnencrypted) {
                findItem(R.id.change_group)?.isVisible = true
            } else {
                findItem(R.id.change_group)?.isVisible = checkHosts(hosts)
            }
            val allConnected = hosts.all { it.isConnected }
            setCloseHostVisible(allConnected)
        }

        // delete is shown if nothing is encrypted; otherwise every collected id must pass the
        // vault check.
        if (containers.noneEncrypted) {
            findItem(R.id.delete)?.isVisible = true
        } else {
            findItem(R.id.delete)?.isVisible = checkEncryptedWith(ids)
        }

        // A host with localProperties stops here, so the vault items stay hidden for the whole
        // selection.
        if (containers.any { it is HostItem && it.host.localProperties != null }) return

        if (checkEncryptedWith(ids)) {
            VaultMenuHelper.updateVaultMenu(this)
        }
    }

    /**
     * Example: host(5), group(null), host(7) gives [5, 7]; kinds other than host or group add
     * nothing.
     */
    private fun List<ContainerItem>.collectEncryptedWith(): MutableList<Long> {
        val ids = mutableListOf<Long>()
        forEach {
            val encrypted = when (it) {
                is HostItem -> it.host.encryptedWith
                is GroupContainer -> it.group.encryptedWith
                else -> null
            }
            encrypted?.let { id ->
                ids.add(id)
            }
        }
        return ids
    }

    /**
     * An index outside containers leaves the menu exactly as hideAllItems left it.
     */
    private suspend fun Menu.updateItemAt(index: Int) {
        if (index in 0..containers.lastIndex) {
            updateItem(containers[index])
        }
    }

    /**
     * Each index must lie within containers, because the lookup here is not range-checked.
     */
    private suspend fun Menu.updateItemsAt(indexes: List<Int>) {
        val items = mutableListOf<ContainerItem>()
        indexes.forEach {
            items.add(containers[it])
        }
        updateContainerMenu(items)
    }

    /**
     * An item that is neither a host nor a group leaves every item hidden.
     */
    private suspend fun Menu.updateItem(item: ContainerItem) {
        when (item) {
            is HostItem -> updateHostMenu(item.host)
            is GroupContainer -> updateGroupMenu(item.group)
        }
    }

    /**
     * edit is always shown and close_host hidden, while duplicate and change_group stay hidden;
     * delete and the vault menu both follow this group's check.
     */
    private suspend fun Menu.updateGroupMenu(group: GroupDBModel) {
        setEditVisible(true)
        setCloseHostVisible(false)
        val vaultChecker = VaultSyncChecker(VaultRepository.getInstance())
        val value = vaultChecker.needsVaultSync(group.encryptedWith)
        if (value) VaultMenuHelper.updateVaultMenu(this)
        findItem(R.id.delete)?.isVisible = value
    }

    /**
     * With a null encryptedWith, duplicate/delete/change_group are shown without a check;
     * otherwise they follow needsVaultSync of that id.
     */
    private suspend fun Menu.updateHostMenu(host: Host) {
        setEditVisible(true)
        host.encryptedWith?.let {
            updateHostItems(it)
        } ?: run {
            setHostItemsVisible(true)
        }
        setCloseHostVisible(host.isConnected)

        val vaultChecker = VaultSyncChecker(VaultRepository.getInstance())
        val value = vaultChecker.needsVaultSync(host.encryptedWith)
        // The vault menu is only updated for hosts without localProperties whose check passes.
        if (host.localProperties == null && value) {
            VaultMenuHelper.updateVaultMenu(this)
        }
    }

    /**
     * An empty list, or one holding only other kinds, counts as unencrypted.
     */
    private val List<ContainerItem>.noneEncrypted: Boolean
        get() {
            return all {
                when (it) {
                    is GroupContainer -> it.group.encryptedWith == null
                    is HostItem -> it.host.encryptedWith == null
                    else -> true
                }
            }
        }

    private fun ContainerItem.toHost(): Host {
        return (this as HostItem).host
    }

    /**
     * Scans the active terminal connections, skipping null hostIds and comparing each remaining
     * one as a Long to this host's id.
     */
    private val Host.isConnected: Boolean
        get() {
            val connections = SessionManager.getInstance().activeTerminalConnection
            for (conn in connections) {
                val hostId = conn.hostId
                if (hostId != null && hostId.toLong() == this.id) return true
            }
            return false
        }

    private val List<Host>.allUnencrypted: Boolean
        get() {
            return all { it.encryptedWith == null }
        }

    /**
     * Every item this class manages starts hidden, so each bind only turns items on.
     */
    private fun hideAllItems(menu: Menu) {
        menu.setEditVisible(false)
        menu.setHostItemsVisible(false)
        menu.setCloseHostVisible(false)
        menu.findItem(R.id.move_to_vault)?.isVisible = false
        menu.findItem(R.id.copy_to_vault)?.isVisible = false
    }

    fun setContainers(containers: List<ContainerItem>) {
        this.containers.clear()
        this.containers.addAll(containers)
    }

    interface OnMenuUpdatedListener {
        fun onMenuUpdated()
    }

    /**
     * A selection of size 1 uses the single-item rules; zero or several indices use the combined
     * rules. The listener runs inside the coroutine, after all visibility changes.
     */
    fun bindContextMenu(owner: LifecycleOwner,
                        menu: Menu,
                        selectedItems: List<Int>,
                        onContextMenuUpdated: OnMenuUpdatedListener) {
        owner.launch {
            hideAllItems(menu)
            if (selectedItems.size == 1) {
                menu.updateItemAt(selectedItems.first())
            } else {
                menu.updateItemsAt(selectedItems)
            }
            onContextMenuUpdated.onMenuUpdated()
        }
    }
}
