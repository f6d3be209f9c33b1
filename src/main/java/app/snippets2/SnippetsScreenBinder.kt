/*
 * Binds the snippets screen's flows to the fragment's views and builds the empty-state views. Each
 * bind function launches a coroutine in the fragment's lifecycleScope that collects only while the
 * fragment is STARTED; the collection is cancelled when it stops and begins again when it
 * restarts. initEmptyViews registers two empty-view holders under string keys in the bridge
 * holder. applyVaultStateToViews later switches visibility by matching those same keys. The list
 * collector copies each emitted container list into the view model and redraws the whole adapter.
 */
@file:JvmName("SnippetsScreenBinder")

package app.snippets2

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
import app.vault.VaultState
import app.vaults.noaccess.NoAccessToTeamVaultEmptyScreen
import app.emptyviews.ComposeEmptyViewHolder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Подписка на [emptyScreenStateFlow] и отображение через View-слой.
 */
@JvmName("bindEmptyState")
fun SnippetsFragment.bindEmptyScreenState(
    emptyScreenStateFlow: StateFlow<VaultState>,
    emptyViewsComposeXmlBridgeHolder: EmptyViewsComposeXmlBridgeHolder,
) {
    lifecycleScope.launch {
        // Because a StateFlow hands its current value to each new collector, the views get the
        // latest vault state again each time the fragment is started.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            emptyScreenStateFlow.collect { vaultState ->
                applyVaultStateToViews(vaultState, emptyViewsComposeXmlBridgeHolder)
            }
        }
    }
}

/**
 * Подписка на [snippetsScreenItems] с полным обновлением [adapter].
 */
@JvmName("bindItems")
fun SnippetsFragment.bindSnippetsScreen(
    snippetsScreenItems: SharedFlow<SnippetsScreenViewModel.ListState>,
    viewModel: SnippetsScreenViewModel,
    adapter: SnippetsAdapter,
) {
    // Основной поток отображения списка.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            snippetsScreenItems.collect { listState ->
                viewModel.filteredContainers.clear()
                // Clearing first makes this a full replacement, so containers from an earlier
                // emission never remain alongside new ones.
                viewModel.filteredContainers.addAll(listState.containers)
                // The whole list is redrawn because no diff is computed between the old and new
                // containers.
                adapter.notifyDataSetChanged()

                // Navigation changes only when the target differs, so the same package emitted
                // again does not trigger navigation a second time.
                if (listState.targetPackageId != viewModel.currentPackageId) {
                    viewModel.updatePackageNavigation(listState.targetPackageId)
                }
            }
        }
    }

    // Реакция на изменение редактируемого состояния.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.editingState.collect { editingState ->
                adapter.setEditingState(editingState.editingId)
                // Every row is redrawn, since the editing id can move from any row to any other.
                adapter.notifyDataSetChanged()
            }
        }
    }

    // Перезагрузка списка текущего пакета при каждом переходе в STARTED.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // This block runs once per entry into STARTED rather than collecting anything, so the
            // current package reloads each time the fragment becomes visible again.
            reloadList(viewModel.currentPackageId)
        }
    }
}

/**
 * Маппит [Event] из ViewModel на соответствующие методы [SnippetsFragment].
 */
@JvmName("bindComposeActions")
fun SnippetsFragment.bindScreenEvents(
    flow: Flow<SnippetsScreenViewModel.SnippetsScreenAction>,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Actions that are not Event instances are dropped here and never reach the when.
            flow.filterIsInstance<Event>().collect { event ->
                when (event) {
                    Event.ExitSelection -> exitSelectionMode()
                    is Event.MenuItemSelected -> onMenuItemSelected(event.menuItemId)
                    Event.RunSelected -> runSelectedSnippet()
                    is Event.ReloadList -> reloadList(event.packageId)
                    is Event.SearchStateChanged -> applySearchState(event.active)
                    Event.OpenPackageEditor -> openNewPackageEditor()
                    Event.OpenSnippetEditor -> openNewSnippetEditor()
                    // Close goes through the activity's back dispatcher, so it takes the same path
                    // as a system back press.
                    Event.Close -> requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}

// ============================================================
// Empty views
// ============================================================

private fun createDefaultEmptyView(
    inflater: LayoutInflater,
    searchSuggestionView: TextView,
): ComposeEmptyViewHolder {
    // It is inflated with no parent, so the layout params of its root only take effect once it is
    // added to the container.
    val inflatedView = inflater.inflate(R.layout.snippets_empty_layout, null)
    val holder = ComposeEmptyViewHolder(inflatedView)
    holder.setTitleRes(R.string.empty_hint_snippets)
    holder.attachTo(searchSuggestionView)
    // It starts hidden and becomes visible only through applyVaultStateToViews for a Visible
    // state.
    holder.setVisible(false, null)
    return holder
}

@JvmName("bindEmptyView")
fun initEmptyViews(
    layoutInflater: LayoutInflater,
    inflatedView: View?,
    emptyViewsComposeXmlBridgeHolder: EmptyViewsComposeXmlBridgeHolder,
    onBackToPersonalVaultClick: () -> Unit,
) {
    // With no inflated view, nothing is added and neither holder is registered.
    inflatedView ?: return
    val container = inflatedView.findViewById<ViewGroup>(R.id.empty_view_container)
    val searchSuggestionView = inflatedView.findViewById<TextView>(R.id.search_hint)

    val defaultEmptyViewHolder = createDefaultEmptyView(layoutInflater, searchSuggestionView)
    container.addView(defaultEmptyViewHolder.getView())
    // This key must match the literal that applyVaultStateToViews compares against, or the default
    // view is never shown.
    emptyViewsComposeXmlBridgeHolder.register("DEFAULT_EMPTY_VIEW_KEY", defaultEmptyViewHolder)

    val noAccessToTeamVaultEmptyViewHolder =
        createNoAccessToTeamVaultEmptyView(layoutInflater.context, onBackToPersonalVaultClick)
    container.addView(noAccessToTeamVaultEmptyViewHolder.getView())
    emptyViewsComposeXmlBridgeHolder.register(
        "NO_ACCESS_TO_TEAM_VAULT_EMPTY_VIEW_KEY",
        noAccessToTeamVaultEmptyViewHolder
    )
}

private fun createNoAccessToTeamVaultEmptyView(
    context: Context,
    onBackToPersonalVaultClick: () -> Unit,
): ComposeEmptyViewHolder {
    val composeView = ComposeView(context).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppThemeContent {
                NoAccessToTeamVaultEmptyScreen(
                    onBackToPersonalVaultClick = onBackToPersonalVaultClick
                )
            }
        }
    }
    return ComposeEmptyViewHolder(composeView)
}

private fun applyVaultStateToViews(
    vaultState: VaultState,
    bridgeHolder: EmptyViewsComposeXmlBridgeHolder,
) {
    // For example, Visible with some text shows the default holder with that text and hides the
    // no-access one. NoAccess shows only the no-access holder. None hides every registered holder.
    when (vaultState) {
        VaultState.None -> {
            bridgeHolder.viewsByKey.values.forEach { it.setVisible(false, null) }
        }

        VaultState.NoAccess -> {
            bridgeHolder.viewsByKey.forEach { (key, value) ->
                value.setVisible(key == "NO_ACCESS_TO_TEAM_VAULT_EMPTY_VIEW_KEY", null)
            }
        }

        is VaultState.Visible -> {
            bridgeHolder.viewsByKey.forEach { (key, value) ->
                when (key) {
                    "DEFAULT_EMPTY_VIEW_KEY" -> {
                        value.setVisible(true, vaultState.text)
                    }

                    else -> value.setVisible(false, null)
                }
            }
        }
    }
}
