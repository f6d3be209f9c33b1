/*
 * Fills a group row with the group's title, with the search words in bold, and a pluralized count
 * of all hosts nested in the group. It reuses HostViewHolder's tap and long-press wiring, so these
 * reach the listener with the row's adapter position and report no check changes.
 */
package app.team.ui

import android.view.View
import app.hosts.menu.ContainerClickListener
import app.hosts.menu.GroupContainer
import databinding.ItemBinding

/** A group row of the hosts lists: its name (search words in bold) over how many hosts it holds. */
class GroupViewHolder(
    private val binding: ItemBinding,
    listener: ContainerClickListener,
    dragListener: View.OnDragListener?,
) : BaseViewHolder(binding.root) {

    /**
     * Empty until setGroupNames is called, so nothing is bolded before then.
     */
    private var groupNames: Array<String> = emptyArray()

    init {
        itemView.setOnDragListener(dragListener)
        HostViewHolder.listenTo(this, binding, listener)
    }

    fun setGroupNames(names: Array<String>) {
        groupNames = names
    }

    override fun bind(item: Any?, checked: Boolean, shouldAnimateTransition: Boolean) {
        val group = (item as GroupContainer).group
        binding.headerText.text = HostViewHolder.highlight(group.title, groupNames)
        // The count both picks the plural form and fills its placeholder, e.g. 1 gives the
        // singular text and 5 the plural one.
        binding.footerText.text = itemView.resources.getQuantityString(
            com.server.auditor.ssh.client.R.plurals.hosts_count, group.countAllNestedHosts, group.countAllNestedHosts
        )
    }

    companion object
}
