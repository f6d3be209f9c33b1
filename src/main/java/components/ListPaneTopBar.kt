package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import sorting.SnippetSortType
import st.l_2
import sorting.SortType
import ui.compose.components.ActionModeTopAppBar
import ui.compose.components.CommonListPaneTopAppBarKt
import v2.r0_2
import vaults.VaultsSelectorState

/**
 * The top bar of a list pane (port forwarding, known hosts). With items selected it is the
 * action-mode bar: the selection's options, "more" (handed on as the ids of the options it holds)
 * and close. Otherwise it is the list's bar: the title with the vault selector (a tap on the title
 * opens it), search and sort; beside an open detail pane it is the compact form.
 */
@Composable
fun ListPaneTopBar(
    title: String,
    showNavigateBack: Boolean,
    topBarMode: SelectionMode,
    isDetailPaneActive: Boolean,
    searchPlaceholder: String,
    isSearchMode: Boolean,
    onSearchClicked: () -> Unit,
    onSortClicked: () -> Unit,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onActionModeClose: () -> Unit,
    onNavigateBack: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    currentSortType: SnippetSortType,
    vaultsSelectorState: VaultsSelectorState,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
) {
    if (topBarMode is SelectionMode.ActionMode) {
        // The bar reads MenuItem options; a list that builds MenuItem2 options is shown by id.
        val barMode = SelectionMode.ActionMode(
            topBarMode.options.map {
                when (it) {
                    is MenuItem2.OptionsItemData -> MenuItem.OptionsItemData(it.id)
                    is MenuItem2 -> MenuItem.Divider
                    else -> it
                }
            },
            topBarMode.selected,
        )
        val onMore: (List<MenuItem>) -> Unit = { more ->
            onShowMoreContextActionsClick(more.filterIsInstance<MenuItem.OptionsItemData>().map { it.id.toLong() })
        }
        ActionModeTopAppBar.ActionModeTopAppBar(
            Modifier, barMode, onActionModeClose, onActionModeClick, showContextActions,
            onDismissContextActionsMenu, onMore, currentComposer, 0, 0,
        )
        return
    }
    CommonListPaneTopAppBarKt.CommonListPaneTopAppBar(
        title, showNavigateBack, isDetailPaneActive, searchPlaceholder, isSearchMode, onSearchClicked, onSortClicked,
        searchQuery as? r0_2 ?: r0_2(searchQuery.text, searchQuery.selectionValue, searchQuery.compositionValue),
        object : l_2<Any?, Any?> {
            override fun invoke(p1: Any?): Any? = onSearchQueryChange(p1 as TextFieldValue)
        },
        onSearchClose, onTitleClick,
        if (showNavigateBack) onNavigateBack else ({}),
        currentSortType, vaultsSelectorState, Modifier, isSortTypeSelectorVisible,
        object : l_2<Any?, Any?> {
            override fun invoke(p1: Any?): Any? = onSortingChanged(p1 as SnippetSortType)
        },
        onDismissSortTypeSelector, currentComposer, 0, 0, 0,
    )
}

/** The same bar for a list ordered by [SortType] (known hosts): the order is shown by its name. */
@Composable
fun ListPaneTopBar(
    title: String,
    showNavigateBack: Boolean,
    topBarMode: SelectionMode,
    isDetailPaneActive: Boolean,
    searchPlaceholder: String,
    isSearchMode: Boolean,
    onSearchClicked: () -> Unit,
    onSortClicked: () -> Unit,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onActionModeClose: () -> Unit,
    onNavigateBack: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    currentSortType: SortType,
    vaultsSelectorState: VaultsSelectorState,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
) {
    ListPaneTopBar(
        title, showNavigateBack, topBarMode, isDetailPaneActive, searchPlaceholder, isSearchMode,
        onSearchClicked, onSortClicked, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose,
        onNavigateBack, onTitleClick, onActionModeClick, SnippetSortType.valueOf(currentSortType.name),
        vaultsSelectorState, onShowMoreContextActionsClick,
        isSortTypeSelectorVisible = showSortTypeSelector,
        onSortingChanged = { onSortingChanged(SortType.valueOf(it.name)) },
        onDismissSortTypeSelector = onDismissSortTypeSelector,
        showContextActions = showContextActions,
        onDismissContextActionsMenu = onDismissContextActionsMenu,
    )
}
