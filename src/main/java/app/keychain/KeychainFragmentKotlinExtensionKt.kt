/*
 * Connects a KeychainFragment to its view model through coroutines that collect only while the
 * fragment is at least STARTED, and builds the two empty-state views. initEmptyViews adds a
 * default view and a no-access view to the placeholder and registers them in the bridge holder
 * under two string keys. collectEmptyStateFlow then passes each VaultState to updateEmptyViews,
 * which picks a view by matching those same keys, so the literals must stay identical in both
 * places. bindKeychainScreen mirrors emitted item lists and editing state into the adapter, and
 * collectEventFlow sends each view-model event to a fragment handler.
 */
@file:JvmName("KeychainFragmentKotlinExtensionKt")

package app.keychain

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
import app.emptyviews.ComposeEmptyViewHolder
import app.theme.AppTheme
import app.vault.VaultState
import app.vaults.noaccess.NoAccessToTeamVaultEmptyScreen
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal fun KeychainFragment.collectEmptyStateFlow(
    emptyScreenStateFlow: StateFlow<VaultState>,
    emptyViewsComposeXmlBridgeHolder: EmptyViewsComposeXmlBridgeHolder
) {
    // repeatOnLifecycle cancels collection when the fragment drops below STARTED and restarts it
    // on the next start, so views are never touched while the fragment is stopped.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A StateFlow hands its current value to each new collector, so every restart
            // immediately re-applies the latest vault state.
            emptyScreenStateFlow.collect {
                updateEmptyViews(it, emptyViewsComposeXmlBridgeHolder)
            }
        }
    }
}

/**
 * Starts three independent collectors, so item updates, editing-state updates and the refresh are
 * not ordered relative to each other.
 */
internal fun KeychainFragment.bindKeychainScreen(
    keychainScreenItems: SharedFlow<KeychainScreenViewModel.ItemsState>,
    viewModel: KeychainScreenViewModel,
    adapter: KeyListAdapter
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            keychainScreenItems
                .collect { itemsState ->
                    val items = itemsState.items

                    // The list is cleared before the new items are added so that it holds exactly
                    // the latest emission. Skipping the clear would pile up duplicates on every
                    // emission.
                    viewModel.filteredContainers.clear()
                    viewModel.filteredContainers.addAll(items)
                    // The adapter is notified only after the list is fully replaced, so it never
                    // redraws from a half-filled list.
                    adapter.notifyItemsChanged()
                }
        }
    }

    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The editing state is pushed into the adapter before the redraw request, so rebuilt
            // rows use the new state.
            viewModel.editingState.collect { state ->
                adapter.setEditingState(state)
                adapter.notifyItemsChanged()
            }
        }
    }

    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Runs on each transition to STARTED, so the list is refreshed every time the fragment
            // becomes visible again, not only once.
            refreshList()
        }
    }
}

/**
 * Each event is handled on the main-thread lifecycle scope. Events emitted while the fragment is
 * stopped are not collected during that time.
 */
internal fun KeychainFragment.collectEventFlow(flow: Flow<KeychainScreenViewModel.Event>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event ->
                when (event) {
                    KeychainScreenViewModel.Event.ClearSelection -> {
                        clearSelection()
                    }

                    is KeychainScreenViewModel.Event.ContextMenuItemClick -> {
                        onContextMenuItemClick(event.id)
                    }

                    KeychainScreenViewModel.Event.RefreshList -> {
                        refreshList()
                    }

                    is KeychainScreenViewModel.Event.SearchStateChanged -> {
                        onSearchStateChanged(event.active)
                    }

                    is KeychainScreenViewModel.Event.PasteKey -> {
                        onPasteKeyClick()
                    }

                    is KeychainScreenViewModel.Event.PasteCertificate -> {
                        onPasteCertificateClick()
                    }

                    KeychainScreenViewModel.Event.GenerateSshKey -> {
                        onGenerateSshKeyClick()
                    }

                    KeychainScreenViewModel.Event.ImportSshCertificate -> {
                        onImportSshCertificateClick()
                    }

                    KeychainScreenViewModel.Event.ImportSshKey -> {
                        onImportSshKeyClick()
                    }

                    KeychainScreenViewModel.Event.GenerateBiometricKey -> {
                        onGenerateBiometricKeyClick()
                    }

                    KeychainScreenViewModel.Event.GenerateFidoKey -> {
                        onGenerateFidoKeyClick()
                    }

                    KeychainScreenViewModel.Event.EditKey -> {
                        onKeyEditRequested()
                    }

                    // Both OpenHostSelector and EditKey invoke the same handler.
                    KeychainScreenViewModel.Event.OpenHostSelector -> {
                        onKeyEditRequested()
                    }

                    KeychainScreenViewModel.Event.RequestOnboarding -> {
                        // requireActivity throws if the fragment is not attached. Here it is
                        // called only inside the STARTED-bound collector.
                        OnboardingActivity.start(
                            requireActivity(),
                            124
                        )
                    }
                }
            }
        }
    }
}

internal fun KeychainFragment.initEmptyViews(
    layoutInflater: LayoutInflater,
    view: View?,
    emptyViewsComposeXmlBridgeHolder: EmptyViewsComposeXmlBridgeHolder,
    onBackToPersonalVaultClick: () -> Unit
) {
    // Without a root view, no empty views are added or registered, and later state updates find
    // nothing to toggle.
    view ?: return

    val placeHolder = view.findViewById<ViewGroup>(R.id.empty_view_container)
    val searchHint = view.findViewById<TextView>(R.id.search_hint)

    // Register default empty view
    val defaultHolder = createEmptyView(
        layoutInflater = layoutInflater,
        searchHint = searchHint,
        emptyHintRes = emptyHintRes
    )
    placeHolder.addView(defaultHolder.view)
    // The key string is the only link to updateEmptyViews, which shows this view only for
    // VaultState.Visible.
    emptyViewsComposeXmlBridgeHolder.register(
        key = "DEFAULT_EMPTY_VIEW_KEY",
        holder = defaultHolder
    )

    // Register "No access to team vault" empty view
    val noAccessHolder = createNoAccessView(
        context = layoutInflater.context,
        onBackToPersonalVaultClick = onBackToPersonalVaultClick
    )
    // Both empty views go into the same container, so updateEmptyViews is responsible for showing
    // at most one of them.
    placeHolder.addView(noAccessHolder.view)
    emptyViewsComposeXmlBridgeHolder.register(
        key = "NO_ACCESS_TO_TEAM_VAULT_EMPTY_VIEW_KEY",
        holder = noAccessHolder
    )
}

private fun createEmptyView(
    layoutInflater: LayoutInflater,
    searchHint: TextView,
    emptyHintRes: Int
): ComposeEmptyViewHolder {
    // Inflating with a null root returns the layout unattached. The caller then adds it to the
    // placeholder.
    val emptyView = layoutInflater.inflate(R.layout.keychain_empty_layout, null)
    val emptyViewHolder = ComposeEmptyViewHolder(emptyView)
    emptyViewHolder.setTitleRes(emptyHintRes)
    emptyViewHolder.attachTo(searchHint)
    return emptyViewHolder
}

private fun createNoAccessView(
    context: Context,
    onBackToPersonalVaultClick: () -> Unit
): ComposeEmptyViewHolder {
    val view = ComposeView(context).apply {
        // The composition is disposed when the view leaves the window, so the screen does not keep
        // running after the fragment's view is torn down.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        setContent {
            AppTheme {
                NoAccessToTeamVaultEmptyScreen(
                    onBackToPersonalVaultClick = onBackToPersonalVaultClick
                )
            }
        }
    }
    return ComposeEmptyViewHolder(view)
}

private fun updateEmptyViews(
    state: VaultState,
    holder: EmptyViewsComposeXmlBridgeHolder
) {
    // For example, with NoAccess the default view gets setVisible(false, null) and the no-access
    // view gets setVisible(true, null). With Visible the pattern is reversed, and only the default
    // view receives state.text.
    when (state) {
        is VaultState.Visible -> {
            val text = state.text
            val viewsByKey = holder.viewsByKey
            viewsByKey.forEach { (key, view) ->
                val visibleOn = key == "DEFAULT_EMPTY_VIEW_KEY"
                view.setVisible(visibleOn, if (visibleOn) text else null)
            }
        }

        VaultState.NoAccess -> {
            val viewsByKey = holder.viewsByKey
            viewsByKey.forEach { (key, view) ->
                val visibleOn = key == "NO_ACCESS_TO_TEAM_VAULT_EMPTY_VIEW_KEY"
                view.setVisible(visibleOn, null)
            }
        }

        // None hides every registered view, whatever its key.
        VaultState.None -> {
            val viewsByKey = holder.viewsByKey
            viewsByKey.forEach { (_, view) ->
                view.setVisible(false, null)
            }
        }
    }
}
