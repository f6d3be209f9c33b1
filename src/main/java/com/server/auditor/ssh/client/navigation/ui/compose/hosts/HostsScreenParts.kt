/*
 * Every piece of state on the hosts list's top bar comes in as a parameter, and every user action
 * goes out through a callback. This includes action mode, search mode and query, and whether the
 * sort and breadcrumb menus are open. The caller therefore owns that state and must flip the flags
 * itself, for example hiding the sort menu after onDismissSortTypeSelector. The "+" sheet hands
 * each chosen route back as a HostsNavGraphRoute, which the caller can open with navigateToDetail.
 * Both navigation helpers suspend and always target the Detail role. The discard dialog's route
 * getter casts contentKey, so it throws ClassCastException when the dialog holds a key of another
 * type.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import app.snippets.DiscardUnsavedChangesDialogState
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.CommonTopBarState
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import androidx.compose.ui.res.stringResource
import sorting.SortType
import ui.compose.components.ContextActionsState
import vaults.VaultsSelectorState

/*
 * The pieces of the hosts screen (HostsScreenKt) that it names and that live nowhere else: opening
 * a route in the detail pane, the route held by the discard dialog, the list's top bar and its
 * "+" sheet.
 */

/** Opens route in the detail pane. */
suspend fun ThreePaneScaffoldNavigator<Any>.navigateToDetail(route: HostsNavGraphRoute) =
    navigateTo(ListDetailPaneScaffoldRole.Detail, route)

/** The known-hosts screen's name for [navigateToDetail]. */
suspend fun ThreePaneScaffoldNavigator<Any>.navigateToDetailPane(route: Any) =
    navigateTo(ListDetailPaneScaffoldRole.Detail, route)

/** The route the discard dialog holds back (HostsScreenViewModel.showDiscardChangesDialog keeps it). */
val DiscardUnsavedChangesDialogState.Visible.route: HostsNavGraphRoute
    get() = contentKey as HostsNavGraphRoute

/** The "+" sheet: new host, new local host, new group, quick import (HostsAddEntityActions). */
@Composable
fun AddEntityBottomSheet(
    navigationSuiteType: NavigationSuiteType,
    onDismissAddEntityClick: () -> Unit,
    onNavigateDetailPaneTo: (HostsNavGraphRoute) -> Unit,
    needShowAddLocalHostButton: Boolean,
    onQuickImportClick: () -> Unit,
    groupItems: List<GroupItem>,
    innerPaddings: PaddingValues,
) {
    // HostsAddEntityActions gets the suite type's description string, not the type itself. The
    // Unit callbacks are wrapped so that each returns the expected Unit. The route callback casts
    // whatever it receives to HostsNavGraphRoute, so any other route type would throw
    // ClassCastException here.
    HostsAddEntityActionsKt.HostsAddEntityActions(
        navigationSuiteType.description,
        st.Function0<dt.Unit> { onDismissAddEntityClick(); dt.Unit.a },
        { route: Any? -> onNavigateDetailPaneTo(route as HostsNavGraphRoute) },
        needShowAddLocalHostButton,
        st.Function0<dt.Unit> { onQuickImportClick(); dt.Unit.a },
        groupItems,
        innerPaddings,
        currentComposer as androidx.compose.runtime.Composer, 0,
    )
}

/**
 * The hosts list's top bar. In action mode: the selection's title, its actions and close. Else the
 * section (or group breadcrumbs) title, search and sorting; while searching, the search field.
 */
@Composable
fun HostsTopBar(
    navigationSuiteType: NavigationSuiteType,
    canNavigateBack: Boolean,
    topBarMode: CommonTopBarState,
    groupItems: List<GroupItem>,
    isDetailPaneVisible: Boolean,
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
    onGroupTitleClick: () -> Unit,
    vaultsSelectorState: VaultsSelectorState,
    onShowMoreContextActionsClick: (List<MenuItem2>) -> Unit,
    showGroupBreadcrumbsSelector: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onSendComposeAction: (HostsScreenViewModel.ComposeAction) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onBreadcrumbClick: (Long?) -> Unit,
) {
    // Action mode takes over the whole bar. The smart cast exposes title and menuItems, and the
    // return below means no search, sort or breadcrumb UI is drawn while items are selected.
    if (topBarMode is CommonTopBarState.ActionMode) {
        // Only the OptionsItemData entries of menuItems become buttons, and other MenuItem2 kinds
        // are dropped. Each button reports its item's id through onActionModeClick.
        TopAppBar(
            title = { Text(topBarMode.title) },
            navigationIcon = { IconButton(onClick = onActionModeClose) { Text("Close") } },
            actions = {
                topBarMode.menuItems.filterIsInstance<MenuItem2.OptionsItemData>().forEach { item ->
                    TextButton(onClick = { onActionModeClick(item.id) }) { Text(item.name) }
                }
            },
        )
        return
    }
    // The title is chosen in this order: the search field while searching, else the breadcrumbs
    // when the list is inside a group, else the section title.
    TopAppBar(
        title = {
            if (isSearchMode) {
                // The query is a TextFieldValue, so the caller keeps the cursor and selection as
                // well as the text. searchPlaceholder serves as both placeholder and label.
                TextField(
                    value = searchQuery,
                    onValueChange = onSearchQueryChange,
                    placeholder = { Text(searchPlaceholder) },
                    label = { Text(searchPlaceholder) },
                )
            } else if (groupItems.isNotEmpty()) {
                // groupItems is innermost first, so first() is the current group's name. The menu
                // is open only while showGroupBreadcrumbsSelector is true. Its action arrives as
                // Any and is cast back to ComposeAction.
                GroupBreadcrumbs(
                    title = groupItems.first().title,
                    onTitleClick = onGroupTitleClick,
                    isExpanded = showGroupBreadcrumbsSelector,
                    groupItems = groupItems,
                    onDismiss = onDismissGroupBreadcrumb,
                    onSendComposeAction = { onSendComposeAction(it as HostsScreenViewModel.ComposeAction) },
                )
            } else {
                // This button shows at the top level, when groupItems is empty, and only calls
                // onTitleClick.
                TextButton(onClick = onTitleClick) { Text(stringResource(R.string.hosts_fragment)) }
            }
        },
        navigationIcon = {
            if (canNavigateBack || groupItems.isNotEmpty()) {
                // The back icon shows when the caller allows back or the list is inside a group.
                // For example, at the top level with canNavigateBack false, no icon is drawn.
                IconButton(onClick = onNavigateBack) { Text("Back") }
            }
        },
        actions = {
            if (isSearchMode) {
                // While searching, this button only reports onSearchClose; leaving search mode is
                // up to the caller.
                IconButton(onClick = onSearchClose) { Text("Close search") }
            } else {
                // This button reports onSearchClicked, and the caller switches isSearchMode on.
                IconButton(onClick = onSearchClicked) { Text("Search") }
            }
            Box {
                // The sort button and its menu share a Box so that the DropdownMenu anchors to the
                // button.
                IconButton(onClick = onSortClicked) { Text("Sort") }
                // Whether the menu is open depends only on showSortTypeSelector, so the caller
                // must set it false on dismiss.
                DropdownMenu(expanded = showSortTypeSelector, onDismissRequest = onDismissSortTypeSelector) {
                    // Every SortType is listed in declaration order. The current one gets a check
                    // mark appended, so a type whose text is "Name" shows as "Name ✓".
                    SortType.values().forEach { type ->
                        val text = stringResource(type.textId)
                        // A pick reports the new type first and then asks for the menu to close.
                        DropdownMenuItem(
                            text = { Text(if (type == currentSortType) "$text ✓" else text) },
                            onClick = {
                                onSortingChanged(type)
                                onDismissSortTypeSelector()
                            },
                        )
                    }
                }
            }
        },
    )
}
