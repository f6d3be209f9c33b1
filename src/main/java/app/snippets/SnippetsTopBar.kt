/*
 * Fits the snippets list's state and callbacks to the shared ListPaneTopBar, and gives the
 * add-entity chooser the name the screen calls. SnippetsTopBar adds no state of its own. It only
 * picks the title and the visibility, and passes every other value through: the leading ones by
 * position, and the sort and context-menu ones by name.
 */
package app.snippets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import components.ListPaneTopBar
import sorting.SnippetSortType
import ui.compose.components.ContextActionsState
import vaults.VaultsSelectorState

/**
 * The snippets list pane's top bar: "Snippets" (or the open package's name, with back to leave
 * it) with the vault selector, search and sort; with snippets selected, the action-mode bar.
 */
@Composable
internal fun SnippetsTopBar(
    currentPackageName: String,
    isVisible: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: SelectionMode,
    isDetailPaneActive: Boolean,
    onSendComposeAction: (SnippetsScreenViewModel.SnippetsScreenAction) -> Unit,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    currentSortType: SnippetSortType,
    vaultsSelectorState: VaultsSelectorState,
) {
    // The positional arguments must stay in ListPaneTopBar's parameter order. Several neighbours
    // share a type, such as onSearchClose, onActionModeClose and onNavigateBack, which are all ()
    // -> Unit, so a swap would still compile. An empty package name means no package is open, and
    // the title falls back to the Snippets string. A non-empty name forces the bar visible even
    // when isVisible is false: the name "Deploy" with isVisible false still shows a bar titled
    // Deploy.
    ListPaneTopBar(
        currentPackageName.ifEmpty { stringResource(R.string.vaults_navigation_snippets) },
        isVisible || currentPackageName.isNotEmpty(),
        topBarMode,
        isDetailPaneActive,
        stringResource(R.string.search_snippets_items_placeholder),
        isSearchMode,
        onSearchClicked,
        onSortClicked,
        searchQuery,
        onSearchQueryChange,
        onSearchClose,
        onActionModeClose,
        onNavigateBack,
        onTitleClick,
        onActionModeClick,
        currentSortType,
        vaultsSelectorState,
        onShowMoreContextActionsClick,
        isSortTypeSelectorVisible = showSortTypeSelector,
        onSortingChanged = onSortingChanged,
        onDismissSortTypeSelector = onDismissSortTypeSelector,
        showContextActions = showContextActions,
        onDismissContextActionsMenu = onDismissContextActionsMenu,
    )
}

/** The "new package / new snippet" choice of the snippets list, under the name the screen calls. */
@Composable
internal fun AddEntitySelector(
    navigationSuiteType: NavigationSuiteType,
    onDismissAddEntityClick: () -> Unit,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    innerPaddings: PaddingValues,
) = AddEntityActions(navigationSuiteType, onDismissAddEntityClick, onNewPackageClick, onNewSnippetClick, innerPaddings)
