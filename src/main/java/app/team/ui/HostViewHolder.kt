package app.team.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import app.hosts.menu.ContainerClickListener
import app.hosts.menu.HostItem
import app.hosts.menu.ItemCheckListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment
import databinding.ItemBinding

/**
 * A host row of the hosts lists: its label (the address when it has none) over its address, the
 * words searched for in bold. A tap, a long press and a touch go to the list's listener with the
 * row's position.
 */
class HostViewHolder(
    private val binding: ItemBinding,
    private val listener: ContainerClickListener,
    listMode: HostsRecyclerFragment.ListMode,
    private val selectionEnabled: Boolean,
    dragListener: View.OnDragListener?,
) : BaseViewHolder(binding.root) {

    private var groupNames: Array<String> = emptyArray()
    private var selectedHostIds: Array<String> = emptyArray()

    /**
     * A host row of a pick list (the keychain's containers): picked when among the selected host ids. The
     * compiled callers' form with a defaults mask (bit 4 leaves out checkListener; rows report no checks).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(binding: ItemBinding, listener: ContainerClickListener, checkListener: ItemCheckListener?, mask: Int, marker: Any?) :
        this(binding, listener, HostsRecyclerFragment.ListMode.Common, true, null)

    init {
        itemView.setOnDragListener(dragListener)
        listenTo(this, binding, listener)
    }

    fun setGroupNames(names: Array<String>) {
        groupNames = names
    }

    fun setSelectedHostIds(ids: Array<String>) {
        selectedHostIds = ids
    }

    override fun bind(item: Any?, checked: Boolean, shouldAnimateTransition: Boolean) {
        val host = (item as HostItem).host
        binding.headerText.text = highlight(host.alias?.ifEmpty { null } ?: host.host, groupNames)
        binding.footerText.text = highlight(host.host, groupNames)
        binding.clickableLayout.isActivated = selectionEnabled && checked || host.id.toString() in selectedHostIds
    }

    companion object {
        private val noChecks = ItemCheckListener { _, _ -> }

        internal fun listenTo(holder: BaseViewHolder, binding: ItemBinding, listener: ContainerClickListener) {
            binding.clickableLayout.setOnClickListener {
                holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { listener.onContainerClick(it, noChecks) }
            }
            binding.clickableLayout.setOnLongClickListener {
                val position = holder.bindingAdapterPosition
                position >= 0 && listener.onContainerLongClick(position, noChecks)
            }
        }

        /** text with each occurrence of the search words (any case) in bold. */
        internal fun highlight(text: String?, words: Array<String>): CharSequence {
            val spannable = SpannableString(text.orEmpty())
            val lower = spannable.toString().lowercase()
            for (word in words.filter { it.isNotEmpty() }.map { it.lowercase() }) {
                var start = lower.indexOf(word)
                while (start >= 0) {
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = lower.indexOf(word, start + word.length)
                }
            }
            return spannable
        }
    }
}
