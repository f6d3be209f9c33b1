/*
 * Builds the flat row list for a host screen and reports it through HostListCallback. refresh
 * assembles the top level from vault-filtered data in this order: Local, Cloud when enabled,
 * top-level Groups, then Hosts. loadGroupContent rebuilds the same items list with one group's
 * direct subgroups and hosts. Clicks are resolved by index into items, so positions refer to
 * whichever of those two calls ran last. Group row counts come from a recursive walk over
 * subgroups.
 */
package app.hostlist

import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.models.BaseConnection
import com.server.auditor.ssh.client.models.Host
import app.account.HostRepository
import app.lorrerex.VaultRepository
import app.vault.filter.VaultItemFilter
import app.hosts.menu.ButtonItem
import app.hosts.menu.ContainerItem
import app.hosts.menu.GroupContainer
import app.hosts.menu.HeaderContainer
import app.hosts.menu.HeaderListItem
import app.hosts.menu.HostItem
import kotlinx.coroutines.runBlocking

class HostListPresenter(
    private val hostsDBAdapter: HostsDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
    private val hostDBRepository: HostRepository,
    private val filterEntityHelper: VaultItemFilter,
    private val vaultsRepository: VaultRepository,
    private val callback: HostListCallback
) {
    companion object

    interface HostListCallback {
        fun onListUpdated(items: ArrayList<ContainerItem>)
        fun onItemClicked(item: ContainerItem)
        fun onHostSelected(host: Host)
        fun onItemsLoaded(list: ArrayList<ContainerItem>, groupId: Long?)
    }

    /**
     * Shared by refresh and loadGroupContent. Each clears and refills it, and onItemClick indexes
     * into it.
     */
    private val items = ArrayList<ContainerItem>()
    /**
     * Set by addHosts to whether a Hosts header was added.
     */
    private var showHosts: Boolean = true
    /**
     * Set by addGroups to whether a Groups header was added.
     */
    private var showGroups: Boolean = true

    private fun addLocalSection() {
        items.add(HeaderListItem("Local"))
        items.add(ButtonItem())
    }

    private fun onItemSelected(item: ContainerItem) {

    }

    /**
     * The header depends on all filtered groups, but only groups with a null parentGroupId get
     * rows. If every filtered group is nested, the Groups header appears with no rows under it.
     */
    private fun addGroups(vaultsIds: List<Long?>) {
        val groupAdapterItems = groupDBAdapter.itemListWhichNotDeleted
        val groups = filterEntityHelper.filterGroups(vaultsIds, groupAdapterItems)
        if (groups.isNotEmpty()) {
            showGroups = true
            items.add(HeaderListItem("Groups"))
        } else {
            showGroups = false
        }
        for (group in groups) {
            if (group.parentGroupId == null) {
                group.countAllNestedHosts = countNestedHosts(group.idInDatabase)
                items.add(GroupContainer(group))
            }
        }
    }

    private fun addCloudSection() {
        if (AppStorage.getInstance().isCloudEnabled) {
            items.add(HeaderListItem("Cloud"))
            items.add(
                HeaderContainer()
            )
        }
    }

    /**
     * Hosts first go through filterUnlinkedConnections, which turns models into connections, and
     * only then through the vault filter.
     */
    private fun addHosts(vaultsIds: List<Long?>) {
        val adapterItems: List<HostDBModel> = hostsDBAdapter.itemListWhichNotDeleted
        val hostElements = filterUnlinkedConnections(adapterItems)
        val filteredHosts = filterEntityHelper.filterHostItems(vaultsIds, hostElements)

        if (filteredHosts.isNotEmpty()) {
            showHosts = true
            items.add(HeaderListItem("Hosts"))
        } else {
            showHosts = false
        }

        for (host in filteredHosts) {
            items.add(
                HostItem(host)
            )
        }
    }

    /**
     * Adds the non-deleted hosts directly in this group to the recursive totals of each subgroup.
     * For example, if group A holds 2 hosts, its subgroup B holds 3, and B's subgroup C holds 1,
     * the result is 2+3+1=6.
     */
    private fun countNestedHosts(groupId: Long): Int {
        var count = hostsDBAdapter.getItemsCountWhichNotDeleted(groupId)
        for (item in groupDBAdapter.getItemsListByGroupId(groupId)) {
            count += countNestedHosts(item.idInDatabase)
        }
        return count
    }

    /**
     * A host is kept only when the repository returns a connection and that connection's
     * localProperties is null. Models whose lookup returns null are dropped.
     */
    private fun filterUnlinkedConnections(adapterItems: List<HostDBModel>): ArrayList<BaseConnection> {
        val filteredConnections = ArrayList<BaseConnection>()
        for (adapterItem in adapterItems) {
            val connection = hostDBRepository.getHost(adapterItem.idInDatabase)
            if (connection != null && connection.localProperties == null) {
                filteredConnections.add(connection)
            }
        }
        return filteredConnections
    }

    /**
     * A position at or past the end of items is ignored. The item goes to the callback before the
     * local handler.
     */
    fun onItemClick(position: Int) {
        if (position < items.size) {
            val item = items[position]

            callback.onItemClicked(item)
            onItemSelected(item)
        }
    }

    /** The pane's names for the calls below: the top level, a group, a host, a tapped row. */
    fun loadRoot() = refresh()

    fun openGroup(groupId: Long) = loadGroupContent(groupId)

    fun selectHost(hostId: Long) = openHost(hostId)

    fun onResultClicked(position: Int) = onItemClick(position)

    /**
     * If the repository finds no host for this id, no callback is made.
     */
    fun openHost(hostId: Long) {
        val host = hostDBRepository.getHost(hostId)
        if (host != null) {
            callback.onHostSelected(host)
        }
    }

    /**
     * A null id returns without clearing items or calling back. Unlike refresh, this path applies
     * no vault filter and no localProperties check; it matches parentGroupId and groupId directly.
     */
    fun loadGroupContent(groupId: Long?) {
        if (groupId == null) return

        val allGroups = groupDBAdapter.itemListWhichNotDeleted
        val allHosts = hostsDBAdapter.itemListWhichNotDeleted

        val children = ArrayList<GroupDBModel>()
        for (group in allGroups) {
            if (group.parentGroupId == groupId) {
                children.add(group)
            }
        }

        val hosts = ArrayList<HostDBModel>()
        for (host in allHosts) {
            if (host.groupId == groupId) {
                hosts.add(host)
            }
        }

        items.clear()

        if (children.isNotEmpty()) {
            items.add(HeaderListItem("Groups"))
        }
        for (group in children) {
            group.countAllNestedHosts =
                countNestedHosts(group.idInDatabase)
            items.add(GroupContainer(group))
        }

        // The header depends on the models, but a host whose repository lookup is null gets no
        // row. The header can therefore stand alone.
        if (hosts.isNotEmpty()) {
            items.add(HeaderListItem("Hosts"))
        }
        for (host in hosts) {
            val connection = hostDBRepository.getHost(host.idInDatabase)
            if (connection != null) {
                items.add(HostItem(connection))
            }
        }

        // A copy is handed over, so a later clear of items does not empty the list the callback
        // holds.
        val data: ArrayList<ContainerItem> = ArrayList<ContainerItem>()
        data.addAll(items)
        callback.onItemsLoaded(data, groupId)
    }

    /**
     * runBlocking holds the calling thread until getVaultIds and the rebuild finish. The section
     * order here fixes the row positions used by onItemClick. onListUpdated receives items itself,
     * not a copy, so a later refresh or loadGroupContent changes that same list.
     */
    fun refresh() {
        runBlocking {
            val vaultsIds = vaultsRepository.getVaultIds()
            items.clear()
            addLocalSection()
            addCloudSection()
            addGroups(vaultsIds)
            addHosts(vaultsIds)
            callback.onListUpdated(items)
        }
    }

}
