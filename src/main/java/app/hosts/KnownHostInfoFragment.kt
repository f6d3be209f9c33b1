/*
 * Shows one known host entry, its address with brackets stripped and its key, and below it the
 * saved hosts whose address matches that entry. onCreateView inflates the binding and starts a
 * coroutine that fills the header, reloads the matching hosts off the main thread, then rebuilds
 * the list. The matching hosts live in the view model's targetHosts list, which the list adapter
 * and the row click listener both read by position. Tapping a row sends an OpenHost action with
 * that host's id to the view model.
 */
package app.hosts

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppComponents
import app.hosts.menu.ContainerClickListener
import app.hosts.menu.HostItem
import app.hosts.menu.ItemCheckListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAdapter2
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.KnownHost
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewScreenViewModel
import launching.LaunchHelper
import tracking.ViewTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.MvpAppCompatFragment
import databinding.FragmentKnownHostInfoBinding

class KnownHostInfoFragment : MvpAppCompatFragment() {

    private val selectionHelper = ViewTracker()
    private var binding: FragmentKnownHostInfoBinding? = null
    private val requireBinding: FragmentKnownHostInfoBinding
        get() = binding ?: throw IllegalStateException()

    private val hostCheckListener = object : ContainerClickListener {
        override fun onContainerClick(position: Int, checkedChangeListener: ItemCheckListener) {
            // position indexes readTargetHosts directly, so it stays valid only while that list
            // matches what the adapter was built from.
            KnownHostInfoViewScreenViewModel.getInstance()?.sendFragmentAction(
                KnownHostInfoViewScreenViewModel.Action.OpenHost(readTargetHosts[position].id)
            )
        }

        // Returning false here and in onContainerLongClick leaves touches and long presses
        // unconsumed.
        override fun onContainerTouch(
            position: Int,
            point: Point,
            checkedChangeListener: ItemCheckListener
        ): Boolean {
            return false
        }

        override fun onContainerLongClick(
            position: Int,
            checkedChangeListener: ItemCheckListener
        ): Boolean {
            return false
        }
    }

    private val readKnownHost: KnownHost
        get() = getViewModel().knownHost

    private val readTargetHosts: MutableList<Host>
        get() = getViewModel().targetHosts

    private fun populateHeader() {
        LaunchHelper.launch(this) {
            requireBinding.hostText.text = readKnownHost.host.replace("[", "").replace("]", "")
            requireBinding.keyText.text = readKnownHost.key
            // The fetch must finish before refreshHostsList, which reads the list it fills.
            fetchTargetHosts()
            refreshHostsList()
        }
    }

    private fun getViewModel(): KnownHostInfoViewScreenViewModel {
        return viewModelLazy.value
    }

    private fun refreshHostsList() {
        // When no saved host matches, the whole hosts section is hidden.
        requireBinding.hostsLayout.visibility = if (readTargetHosts.isEmpty())
            View.GONE
        else
            View.VISIBLE

        val itemsToDisplay = readTargetHosts.map {
            HostItem(it)
        }.toCollection(java.util.ArrayList())

        // A new adapter is built on every refresh from a fresh copy of the host list.
        val adapter = HostsAdapter2(itemsToDisplay, hostCheckListener)
        requireBinding.hostsList.adapter = adapter
        selectionHelper.attach(activity, requireBinding.hostsList)
    }

    private suspend fun fetchTargetHosts() {
        // Host part of the known host address, without brackets or port
        val resolvedHost = readKnownHost.host.let { address ->
            when {
                address.startsWith("[") -> address.substringAfter("[").substringBefore("]")
                // More than one colon is taken as an unbracketed IPv6 address and kept whole, for
                // example "fe80::1"; "example.org:22" falls through to the else branch and gives
                // "example.org", and an address with no colon is returned unchanged.
                address.count { it == ':' } > 1 -> address
                else -> address.substringBefore(":")
            }
        }

        val entries = withContext(Dispatchers.IO) {
            AppComponents.getInstance()
                .getHostDbAdapter()
                .getItemsForBaseAdapter()
        }
        // The view model's list is cleared and refilled in place rather than replaced, so every
        // reader of targetHosts sees the new contents.
        readTargetHosts.clear()
        readTargetHosts.addAll(
            entries.filter {
                // Matching is exact string equality against the resolved host.
                it.getHost() == resolvedHost
            }
        )
    }

    /**
     * The first call to getViewModel caches the result of createViewModel, which throws if the
     * view model has not been set up yet.
     */
    private val viewModelLazy = lazy { createViewModel() }

    private fun createViewModel(): KnownHostInfoViewScreenViewModel {
        return KnownHostInfoViewScreenViewModel.getInstance()
            ?: throw IllegalStateException("ViewModel must be initialized")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding has to exist before populateHeader, because the header code goes through
        // requireBinding.
        binding = FragmentKnownHostInfoBinding.inflate(inflater, container, false)
        populateHeader()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectionHelper.detach()
        // After this, requireBinding throws until the view is created again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel layout is applied to both the root view and the inner info layout.
        ComposeNavigationHelper.applyPanelLayout(requireBinding.root, arguments, getViewModel().isInPanel)
        val content = requireBinding.knownHostInfoLayout
        ComposeNavigationHelper.applyPanelLayout(content, arguments, getViewModel().isInPanel)
    }
}
