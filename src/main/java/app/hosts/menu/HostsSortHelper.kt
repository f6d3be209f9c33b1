/*
 * Each call reads the sort choice again from the app's preferences and sorts the caller's own
 * mutable list in place, so the caller sees its list reordered. Groups and hosts read the choice
 * the same way but sort on different fields.
 */
package app.hosts.menu

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Host
import sorting.SnippetSortType

/**
 * Orders groups and hosts the way the user chose for a list; sortPreferenceKey names the setting
 * that holds the choice (a SnippetSortType name; by name A-Z when unset).
 */
object HostsSortHelper {

    private fun sortType(sortPreferenceKey: String): SnippetSortType {
        val stored = TermiusStorage.getInstance().getPreferences()
            .getString(sortPreferenceKey, SnippetSortType.ByNameAscending.name)
        // A stored string that names no SnippetSortType entry falls back to A-Z as well.
        return SnippetSortType.entries.find { it.name == stored } ?: SnippetSortType.ByNameAscending
    }

    fun sortGroups(groups: MutableList<GroupDBModel>, sortPreferenceKey: String) {
        when (sortType(sortPreferenceKey)) {
            // Lowercasing makes "alpha" and "Beta" compare without regard to case. A group with no
            // title sorts last here and first in the ascending branch.
            SnippetSortType.ByNameDescending -> groups.sortByDescending { it.title?.lowercase() }
            SnippetSortType.ByDateAscending -> groups.sortBy { it.updatedAtTime }
            SnippetSortType.ByDateDescending -> groups.sortByDescending { it.updatedAtTime }
            else -> groups.sortBy { it.title?.lowercase() }
        }
    }

    fun sortHosts(hosts: MutableList<Host>, sortPreferenceKey: String) {
        when (sortType(sortPreferenceKey)) {
            // A host is named by its alias, or by its address when it has no alias.
            SnippetSortType.ByNameDescending -> hosts.sortByDescending { (it.alias ?: it.host)?.lowercase() }
            // Hosts are dated by when they were created, while groups are dated by when they were
            // last updated.
            SnippetSortType.ByDateAscending -> hosts.sortBy { it.createdAt }
            SnippetSortType.ByDateDescending -> hosts.sortByDescending { it.createdAt }
            else -> hosts.sortBy { (it.alias ?: it.host)?.lowercase() }
        }
    }
}
