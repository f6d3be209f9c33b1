/*
 * Picks one of three TopAppBar layouts from the caller's state and turns each tap into a callback,
 * keeping no state of its own. The caller owns the search text, the sort choice and whether each
 * menu is shown, and must recompose with new values for anything to change. Action mode wins over
 * search mode, which wins over the normal bar.
 */
package common

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import ui.compose.components.ContextActionsState
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.TopBarMode
import androidx.compose.ui.res.stringResource
import sorting.SortType
import vaults.VaultsSelectorState

/**
 * The keychain list's top bar. Usually: the title (opens the vault selector), back, search and
 * sort. In search mode: the query field and close. In action mode: the number selected, the
 * selection's options, more, and close.
 */
@Composable
fun SearchTopAppBar(
    title: String,
    showNavigateBack: Boolean,
    topBarMode: TopBarMode,
    isDetailPaneOpened: Boolean,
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
    // Branch order sets priority: with a selection active, the action-mode bar shows even while
    // isSearchMode is true.
    when {
        // This is-check smart-casts topBarMode, so selectedCount and options are read directly.
        topBarMode is TopBarMode.ActionMode -> TopAppBar(
            title = { Text("${topBarMode.selectedCount} selected") },
            navigationIcon = { TextButton(onClick = onActionModeClose) { Text("Close") } },
            actions = {
                // The list's menu items, each sent by its id (the list switches on R.id values).
                topBarMode.options.filterIsInstance<MenuItem2.OptionsItemData>().forEach { option ->
                    TextButton(onClick = { onActionModeClick(option.id) }) { Text(option.name) }
                }
                TextButton(onClick = { onShowMoreContextActionsClick(emptyList()) }) { Text("More") }
                if (showContextActions is ContextActionsState.Shown) {
                    // Shown expanded whenever the state is Shown; it closes only when
                    // onDismissContextActionsMenu leads the caller to change that state.
                    DropdownMenu(expanded = true, onDismissRequest = onDismissContextActionsMenu) {
                        // Only OptionsItemData entries become items; other MenuItem2 kinds are
                        // dropped, and a tap sends its id through the same onActionModeClick as
                        // the bar buttons.
                        showContextActions.options.filterIsInstance<MenuItem2.OptionsItemData>().forEach { option ->
                            DropdownMenuItem(text = { Text(option.name) }, onClick = { onActionModeClick(option.id) })
                        }
                    }
                }
            },
        )

        // Only searchQuery.text reaches the field, and each edit is wrapped in a new
        // TextFieldValue with the default selection, so the caller never receives the cursor
        // position.
        isSearchMode -> TopAppBar(
            title = {
                TextField(
                    value = searchQuery.text,
                    onValueChange = { onSearchQueryChange(TextFieldValue(it)) },
                    placeholder = { Text(searchPlaceholder) },
                    singleLine = true,
                )
            },
            actions = { TextButton(onClick = onSearchClose) { Text("Close search") } },
        )

        else -> TopAppBar(
            title = { TextButton(onClick = onTitleClick) { Text(title) } },
            navigationIcon = {
                if (showNavigateBack) TextButton(onClick = onNavigateBack) { Text("Back") }
            },
            actions = {
                Row {
                    // Search and Sort only report the tap; the bar changes only once the caller
                    // updates isSearchMode or showSortTypeSelector.
                    TextButton(onClick = onSearchClicked) { Text("Search") }
                    TextButton(onClick = onSortClicked) { Text("Sort") }
                }
                if (showSortTypeSelector) {
                    // Stays open while showSortTypeSelector is true; picking an order calls
                    // onSortingChanged but does not close the menu by itself.
                    DropdownMenu(expanded = true, onDismissRequest = onDismissSortTypeSelector) {
                        // Every SortType constant is listed in declaration order, so a new
                        // constant appears here without any change.
                        SortType.values().forEach { type ->
                            val text = stringResource(type.textId)
                            // The selected type's label gains a trailing " ✓"; every other label
                            // is shown unchanged.
                            DropdownMenuItem(
                                text = { Text(if (type == currentSortType) "$text ✓" else text) },
                                onClick = { onSortingChanged(type) },
                            )
                        }
                    }
                }
            },
        )
    }
}
