/*
 * Connects a PortForwardingFragment to its view model's flows and builds the views shown when the
 * list is empty. Every collector runs in lifecycleScope under repeatOnLifecycle(STARTED), so
 * collection stops when the fragment falls below STARTED and starts again when it returns.
 * initEmptyViews adds a default empty view and a Compose no-access view to the container and
 * registers each in the bridge holder under a string key. applyEmptyState later matches those same
 * keys to decide which view is visible, so the keys in both places must stay identical.
 */
@file:JvmName("PortForwardingFragmentExtensionsKt")

package talratra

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
import app.theme.AppThemeContent
import bp.VaultState
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import app.vaults.noaccess.NoAccessToTeamVaultEmptyScreen
import jh.ComposeEmptyViewHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mo.EmptyViewsComposeXmlBridgeHolder

/**
 * Because the source is a StateFlow, each restart of collection first delivers the current state,
 * so the empty views match the latest state after the fragment returns to STARTED.
 */
fun PortForwardingFragment.collectEmptyState(
    emptyScreenStateFlow: StateFlow<VaultState>,
    emptyViewsComposeXmlBridgeHolder: EmptyViewsComposeXmlBridgeHolder,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            emptyScreenStateFlow.collect { state ->
                applyEmptyState(state, emptyViewsComposeXmlBridgeHolder)
            }
        }
    }
}

fun PortForwardingFragment.bindItems(
    items: SharedFlow<PortForwardingScreenViewModel.ContainersState>,
    viewModel: PortForwardingScreenViewModel,
    adapter: PortForwardingAdapter,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            items.collect {
                // Clearing before addAll replaces the list contents in place instead of appending,
                // and the adapter refresh runs only once the list is fully replaced.
                viewModel.filteredContainers.clear()
                viewModel.filteredContainers.addAll(it.containers)
                adapter.refresh()
            }
        }
    }

    // A separate coroutine lets editing-state changes refresh the adapter on their own, without
    // waiting for a new item emission.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.editingState.collect {
                adapter.updateEditingState(it)
                adapter.refresh()
            }
        }
    }
}

fun PortForwardingFragment.collectEvents(flow: Flow<PortForwardingScreenViewModel.ScreenEvent>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each event maps to exactly one fragment call, and events are handled only while the
            // fragment is at least STARTED.
            flow.collect { event ->
                when (event) {
                    PortForwardingScreenViewModel.ScreenEvent.RefreshList -> {
                        refreshList()
                    }

                    is PortForwardingScreenViewModel.ScreenEvent.ContextMenu -> {
                        onContextMenuItem(event.itemId)
                    }

                    PortForwardingScreenViewModel.ScreenEvent.SelectionAction -> {
                        onSelectionAction()
                    }

                    is PortForwardingScreenViewModel.ScreenEvent.SearchMode -> {
                        setSearchMode(event.enabled)
                    }

                    PortForwardingScreenViewModel.ScreenEvent.ExitSelectionMode -> {
                        exitSelectionMode()
                    }
                    PortForwardingScreenViewModel.ScreenEvent.MoveToVault -> {
                        onMoveToVaultClicked()
                    }
                }
            }
        }
    }
}

private fun createEmptyView(
    inflater: LayoutInflater,
    searchHintView: TextView
): ComposeEmptyViewHolder {
    // The null parent inflates the layout without attaching it; initEmptyViews adds the resulting
    // view to the container itself.
    val contentRoot =
        inflater.inflate(R.layout.port_forwarding_empty_layout, null as ViewGroup?)
    val emptyView = ComposeEmptyViewHolder(contentRoot)
    emptyView.setHint(R.string.empty_hint_talratra)
    emptyView.setHintAnchor(searchHintView)
    return emptyView
}

fun initEmptyViews(
    layoutInflater: LayoutInflater,
    recyclerViewView: View?,
    emptyViewsComposeXmlBridgeHolder: EmptyViewsComposeXmlBridgeHolder,
    onBackToPersonalVaultClick: () -> Unit
) {
    // With a null root view nothing is created, added or registered.
    if (recyclerViewView != null) {
        val parent = recyclerViewView.findViewById<ViewGroup>(R.id.empty_view_container)
        // The non-null assertion throws if the layout has no view with this id.
        val searchHintView = recyclerViewView.findViewById<TextView>(R.id.search_hint)!!
        val defaultEmptyViewHolder = createEmptyView(layoutInflater, searchHintView)
        parent.addView(defaultEmptyViewHolder.itemView)
        // This key must equal the one applyEmptyState compares against, or the default view is
        // never shown.
        emptyViewsComposeXmlBridgeHolder.put(
            "DEFAULT_EMPTY_VIEW_KEY",
            defaultEmptyViewHolder
        )
        val noAccessToTeamVaultEmptyViewHolder = createNoAccessView(layoutInflater.context, onBackToPersonalVaultClick)
        parent.addView(noAccessToTeamVaultEmptyViewHolder.itemView)
        emptyViewsComposeXmlBridgeHolder.put(
            "NO_ACCESS_TO_TEAM_VAULT_EMPTY_VIEW_KEY",
            noAccessToTeamVaultEmptyViewHolder
        )
    }
}

private fun createNoAccessView(
    context: Context,
    onBackToPersonalVaultClick: () -> Unit
): ComposeEmptyViewHolder {
    val composeView = ComposeView(context).apply {
        // The composition is disposed when the view leaves the window, so removing it from the
        // container releases its Compose content.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        setContent {
            AppThemeContent {
                NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick)
            }
        }
    }
    val noAccessToTeamVaultEmptyViewHolder = ComposeEmptyViewHolder(composeView)
    return noAccessToTeamVaultEmptyViewHolder
}

// Shows only the empty view that matches the vault state and hides the others.
private fun applyEmptyState(state: VaultState, holder: EmptyViewsComposeXmlBridgeHolder) {
    when (state) {
        VaultState.Hidden -> {
            // Hidden hides every registered view, whatever its key.
            holder.holders().forEach { (_, view) ->
                view.setVisible(false, null)
            }
        }
        VaultState.NoAccess -> {
            // NoAccess shows only the view registered under the no-access key, with no message.
            holder.holders().forEach { (key, view) ->
                view.setVisible(key == "NO_ACCESS_TO_TEAM_VAULT_EMPTY_VIEW_KEY", null)
            }
        }
        is VaultState.Empty -> {
            // For example, with both keys registered, an Empty state shows the default view with
            // state.message and hides the no-access view.
            holder.holders().forEach { (key, view) ->
                if (key == "DEFAULT_EMPTY_VIEW_KEY") {
                    view.setVisible(true, state.message)
                } else {
                    view.setVisible(false, null)
                }
            }
        }
    }
}
