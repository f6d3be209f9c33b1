/*
 * Connects a known-hosts fragment to its view model's flows and builds the two empty-state views.
 * Three observers each launch in lifecycleScope and collect only while the fragment is at least
 * STARTED. Events dispatch to fragment actions, item states replace the view model's filtered
 * container list and refresh the adapter, and vault states choose which empty view is shown.
 * initEmptyViews adds an XML-based default empty view and a Compose no-access view to the empty
 * view container and registers both in the bridge holder under string keys.
 * updateEmptyViewVisibility matches those same keys, so the two must stay in step, and a state
 * applied before registration finds no holders and changes nothing.
 */
package app.hosts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bridge.EmptyViewsComposeXmlBridgeHolder
import app.theme.AppThemeContent
import app.vaults.noaccess.NoAccessToTeamVaultEmptyScreen
import app.vaultstate.VaultState
import app.views.ComposeEmptyViewHolder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

fun KnownHostsFragment.observeEvents(flow: Flow<KnownHostsScreenViewModel.Event>) {
    // repeatOnLifecycle cancels the collector when the fragment drops below STARTED and relaunches
    // it when the fragment starts again, so no handler here runs while the fragment is stopped.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event ->
                when (event) {
                    KnownHostsScreenViewModel.Event.Back -> navigateBack()
                    KnownHostsScreenViewModel.Event.Close -> closeScreen()
                    is KnownHostsScreenViewModel.Event.Copy -> copyText(event.text)
                    KnownHostsScreenViewModel.Event.Refresh -> refreshList()
                    is KnownHostsScreenViewModel.Event.Open -> openHost(event.host)
                    KnownHostsScreenViewModel.Event.Help -> showHelp()
                    is KnownHostsScreenViewModel.Event.MenuItemClick -> onMenuItemSelected(event.id)
                }
            }
        }
    }
}

fun KnownHostsFragment.observeItems(
    items: SharedFlow<KnownHostsScreenViewModel.ItemsState>,
    viewModel: KnownHostsScreenViewModel,
    adapter: KnownHostsAdapter
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            items.collect { state ->
                viewModel.filteredContainers.clear()
                viewModel.filteredContainers.addAll(state.containers)
                adapter.notifyDataSetChanged()
            }
        }
    }
}

fun KnownHostsFragment.observeEmptyState(
    emptyScreenStateFlow: StateFlow<VaultState>,
    emptyViewsComposeXmlBridgeHolder: EmptyViewsComposeXmlBridgeHolder
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A StateFlow hands its current value to each new collector, so the right empty view
            // is reapplied every time the fragment restarts.
            emptyScreenStateFlow.collect { updateEmptyViewVisibility(it, emptyViewsComposeXmlBridgeHolder) }
        }
    }
}

fun initEmptyViews(
    layoutInflater: LayoutInflater,
    view: View?,
    emptyViewsComposeXmlBridgeHolder: EmptyViewsComposeXmlBridgeHolder,
    onBackToPersonalVaultClick: () -> Unit) {

    // With no root view there is nowhere to attach the empty views, so nothing is registered.
    if (view == null) return

    val emptyViewContainer = view.findViewById<ViewGroup>(R.id.empty_view_container)
    val hintTextView = view.findViewById<TextView>(R.id.search_hint)

    // The !! throws if the layout has no search_hint view.
    createEmptyView(layoutInflater, hintTextView!!).also {
        emptyViewContainer.addView(it.containerView)
        emptyViewsComposeXmlBridgeHolder.register("DEFAULT_EMPTY_VIEW_KEY", it)
    }
    createNoAccessEmptyView(layoutInflater.context, onBackToPersonalVaultClick).also {
        emptyViewContainer.addView(it.containerView)
        emptyViewsComposeXmlBridgeHolder.register("NO_ACCESS_TO_TEAM_VAULT_EMPTY_VIEW_KEY", it)
    }
}

private fun createEmptyView(inflater: LayoutInflater, hintView: TextView): ComposeEmptyViewHolder {
    // Inflating with a null parent returns the layout's root unattached; initEmptyViews adds it to
    // the container afterwards.
    val view = inflater.inflate(R.layout.known_hosts_empty_layout, null)
    return ComposeEmptyViewHolder(view).also {
        it.setHint(R.string.empty_hint_known_hosts)
        it.attachHintView(hintView)
    }
}

private fun createNoAccessEmptyView(
    context: Context,
    onBackToPersonalVaultClick: () -> Unit
): ComposeEmptyViewHolder {
    val composeView = ComposeView(context).apply {
        // This strategy disposes the composition when the view leaves the window or is released
        // from a pooling container, so the no-access screen stops composing once removed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        setContent {
            AppThemeContent { NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick) }
        }
    }
    return ComposeEmptyViewHolder(composeView)
}

// Shows only the empty view that matches the current vault state and hides the others.
private fun updateEmptyViewVisibility(
    state: VaultState,
    emptyViewsComposeXmlBridgeHolder: EmptyViewsComposeXmlBridgeHolder,
) {
    when (state) {
        is VaultState.Default -> {
            emptyViewsComposeXmlBridgeHolder.holders.forEach { (key, empty) ->
                if (key == "DEFAULT_EMPTY_VIEW_KEY") {
                    // Only the default view gets the state's click handler; every other view is
                    // hidden and its handler cleared to null.
                    empty.setVisible(visible = true, onClick = state.onClick)
                } else {
                    empty.setVisible(visible = false, onClick = null)
                }
            }
        }
        VaultState.Hidden -> {
            emptyViewsComposeXmlBridgeHolder.holders.forEach {
                // Every registered view is hidden and loses its click handler.
                it.value.setVisible(false, null)
            }
        }
        VaultState.NoAccess -> {
            emptyViewsComposeXmlBridgeHolder.holders.forEach { (key, empty) ->
                empty.setVisible(key == "NO_ACCESS_TO_TEAM_VAULT_EMPTY_VIEW_KEY", null)
            }
        }
    }
}
