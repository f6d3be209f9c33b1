/*
 * Builds the top app bar of the hosts screen, using a start-aligned bar for the navigation drawer
 * layout and a center-aligned bar for every other layout. Both bar variants fill the same three
 * slots (title, navigation icon and actions) from shared private composables. The only difference
 * between them is the centering flag passed to the title. Search text, search visibility, group
 * breadcrumb expansion and sort selector expansion are all owned by the caller. These composables
 * only read that state and report user events back through the callbacks. The actions slot
 * switches between an inline search field shown beside the sort icon, and a search icon that opens
 * an animated full-width field.
 */
@file:JvmName("HostsTopAppBarComponents")

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import sorting.SnippetSortType
import vaults.VaultsSelectorState
import ui.compose.components.VaultsTopBarBackNavItem
import widgets.SearchTextField
import sorting.SortingActionIconWithSelector
import theme.AppTheme

/**
 * The bar type is chosen again on every recomposition from navigationSuiteType, so a layout change
 * swaps the bar. Every other parameter is passed unchanged into the title, navigation icon and
 * actions slots.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("baseModeTopAppBar")
fun HostsScreenBaseModeTopAppBar(
    navigationSuiteType: NavigationSuiteType,
    modifier: Modifier = Modifier,
    isNavigationIconVisible: Boolean,
    isCompactSearch: Boolean = false,
    groupItems: List<ChainHostItem>,
    searchPlaceholderText: String,
    isSearchVisible: Boolean = false,
    onSearchOpen: () -> Unit = {},
    onSortTypeSelectorClick: () -> Unit = {},
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigationIconClick: () -> Unit = {},
    onRootClick: () -> Unit = {},
    onGroupBreadcrumbClick: () -> Unit = {},
    sortingType: SnippetSortType,
    vaultsSelectorState: VaultsSelectorState,
    isGroupBreadcrumbExpanded: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onSendComposeAction: (Any) -> Unit,
    isSortTypeSelectorExpanded: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // Only NavigationDrawer gets the start-aligned TopAppBar. Any other suite type falls through
    // to the centered bar below.
    if (navigationSuiteType == NavigationSuiteType.NavigationDrawer) {
        // The colors are computed inside each branch because hostsScreenTopBarColors is composable
        // and reads the current theme.
        val colors = hostsScreenTopBarColors()
        TopAppBar(
            title = {
                HostsScreenTopBarTitle(
                    isNavigationIconVisible,
                    groupItems,
                    onGroupBreadcrumbClick,
                    isGroupBreadcrumbExpanded,
                    false,
                    onDismissGroupBreadcrumb,
                    onSendComposeAction
                )
            },
            modifier = modifier,
            navigationIcon = {
                HostsScreenTopBarNavigationIcon(
                    isNavigationIconVisible = isNavigationIconVisible,
                    groupItems = groupItems,
                    vaultsSelectorState = vaultsSelectorState,
                    onNavigationIconClick = onNavigationIconClick
                )
            },
            actions = {
                HostsScreenTopBarActions(
                    isNavigationIconVisible = isNavigationIconVisible,
                    isCompactSearch = isCompactSearch,
                    isSearchVisible = isSearchVisible,
                    searchPlaceholderText = searchPlaceholderText,
                    searchQuery = searchQuery,
                    onSearchQueryChange = onSearchQueryChange,
                    onSearchClose = onSearchClose,
                    onSearchOpen = onSearchOpen,
                    onSortTypeSelectorClick = onSortTypeSelectorClick,
                    sortingType = sortingType,
                    isSortTypeSelectorExpanded = isSortTypeSelectorExpanded,
                    onSortingChanged = onSortingChanged,
                    onDismissSortTypeSelector = onDismissSortTypeSelector
                )
            },
            colors = colors
        )
    } else {
        val colors = hostsScreenTopBarColors()
        // This branch passes true as the title's centering flag, where the drawer branch passes
        // false. The slots are otherwise identical.
        CenterAlignedTopAppBar(
            title = {
                HostsScreenTopBarTitle(
                    isNavigationIconVisible,
                    groupItems,
                    onGroupBreadcrumbClick,
                    isGroupBreadcrumbExpanded,
                    true,
                    onDismissGroupBreadcrumb,
                    onSendComposeAction
                )
            },
            modifier = modifier,
            navigationIcon = {
                HostsScreenTopBarNavigationIcon(
                    isNavigationIconVisible = isNavigationIconVisible,
                    groupItems = groupItems,
                    vaultsSelectorState = vaultsSelectorState,
                    onNavigationIconClick = onNavigationIconClick
                )
            },
            actions = {
                HostsScreenTopBarActions(
                    isNavigationIconVisible = isNavigationIconVisible,
                    isCompactSearch = isCompactSearch,
                    isSearchVisible = isSearchVisible,
                    searchPlaceholderText = searchPlaceholderText,
                    searchQuery = searchQuery,
                    onSearchQueryChange = onSearchQueryChange,
                    onSearchClose = onSearchClose,
                    onSearchOpen = onSearchOpen,
                    onSortTypeSelectorClick = onSortTypeSelectorClick,
                    sortingType = sortingType,
                    isSortTypeSelectorExpanded = isSortTypeSelectorExpanded,
                    onSortingChanged = onSortingChanged,
                    onDismissSortTypeSelector = onDismissSortTypeSelector
                )
            },
            colors = colors
        )
    }
}

/**
 * Two search modes are chosen from the flags. Compact mode applies when the navigation icon is
 * visible or isCompactSearch is set: search stays behind an icon and opens as an animated field.
 * Wide mode applies when both flags are false: the field stays in the bar next to the sort icon.
 */
@Composable
private fun HostsScreenTopBarActions(
    isNavigationIconVisible: Boolean,
    isCompactSearch: Boolean,
    isSearchVisible: Boolean,
    searchPlaceholderText: String,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onSearchOpen: () -> Unit,
    onSortTypeSelectorClick: () -> Unit,
    sortingType: SnippetSortType,
    isSortTypeSelectorExpanded: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // The field shows only in compact mode and only while search is open. For example,
    // isNavigationIconVisible = false, isCompactSearch = true and isSearchVisible = true makes it
    // visible. In wide mode this block never shows, so the field is never drawn twice.
    AnimatedVisibility(
        visible = (isNavigationIconVisible || isCompactSearch) && isSearchVisible,
        enter = fadeIn(tween(250)) + expandVertically(tween(250)),
        exit = fadeOut(tween(250)) + shrinkVertically(tween(250), Alignment.CenterVertically)
    ) {
        // These remembered values live inside the AnimatedVisibility content. That content leaves
        // composition once the exit animation ends, so each reopening of search starts with a
        // fresh flag and requests focus again.
        val focusRequester = remember { FocusRequester() }
        // Focus is requested only once, on the first placement of the field
        var isFocusRequested by remember { mutableStateOf(false) }
        SearchTextField(
            searchQuery,
            true,
            onSearchQueryChange,
            {
                // The close handler reports the close and then resets the query to an empty
                // TextFieldValue, so a reopened search starts blank.
                onSearchClose()
                onSearchQueryChange(TextFieldValue())
            },
            {},
            Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .padding(start = 4.dp, end = 4.dp)
                .onGloballyPositioned {
                    // onGloballyPositioned runs on every layout pass. Without the flag, each pass
                    // would call requestFocus again and keep pulling focus back to the field.
                    if (!isFocusRequested) {
                        focusRequester.requestFocus()
                        isFocusRequested = true
                    }
                },
            isCompactSearch,
            placeholderText = searchPlaceholderText,
            singleLine = true
        )
    }

    // In wide mode the field is composed even while search is closed. isSearchVisible is only
    // handed to it as a flag rather than hiding it.
    if (!isNavigationIconVisible && !isCompactSearch) {
        val focusManager = LocalFocusManager.current
        // Tapping into the field is treated as opening search, so its focus state is tracked here.
        var isFocused by remember { mutableStateOf(false) }

        // The effect restarts on every focus change but calls onSearchOpen only when focus is
        // gained. Losing focus does not close search.
        LaunchedEffect(isFocused) {
            if (isFocused) {
                onSearchOpen()
            }
        }

        val focusRequester = remember { FocusRequester() }
        // Focus is requested only once, on the first placement of the field
        var isFocusRequested by remember { mutableStateOf(false) }
        SearchTextField(
            searchQuery,
            isSearchVisible,
            onSearchQueryChange,
            {
                onSearchClose()
                // Clearing focus lets isFocused return to false. If the field kept focus,
                // isFocused would stay true, the effect key would not change, and a later tap
                // would not call onSearchOpen again.
                focusManager.clearFocus()
                onSearchQueryChange(TextFieldValue())
            },
            { focusRequester.requestFocus() },
            Modifier
                .widthIn(max = 300.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused }
                .onGloballyPositioned {
                    // This field exists before search opens, so it takes focus only once
                    // isSearchVisible is true. The flag is remembered for as long as this branch
                    // stays composed and is not reset in this code.
                    if (!isFocusRequested && isSearchVisible) {
                        focusRequester.requestFocus()
                        isFocusRequested = true
                    }
                },
            placeholderText = searchPlaceholderText,
            singleLine = true
        )
        // In wide mode the sort icon stays next to the field whether or not search is open.
        SortingActionIconWithSelector(
            sortingType,
            onSortTypeSelectorClick,
            isSortTypeSelectorExpanded,
            onSortingChanged,
            onDismissSortTypeSelector
        )
    } else {
        // In compact mode, while search is open, both icons are removed, leaving the animated
        // field as the only action.
        if (!isSearchVisible) {
            IconButton(onClick = onSearchOpen) {
                Icon(imageVector = Icons.Default.Search, contentDescription = null)
            }
            SortingActionIconWithSelector(
                sortingType,
                onSortTypeSelectorClick,
                isSortTypeSelectorExpanded,
                onSortingChanged,
                onDismissSortTypeSelector
            )
        }
    }
}

/**
 * Shows the back or vault navigation item. It passes groupItems.isEmpty() as the first argument,
 * which is true at the root level and false inside a group.
 */
@Composable
private fun HostsScreenTopBarNavigationIcon(
    isNavigationIconVisible: Boolean,
    groupItems: List<ChainHostItem>,
    vaultsSelectorState: VaultsSelectorState,
    onNavigationIconClick: () -> Unit
) {
    // At the root with the navigation icon hidden there is nothing to show, so the slot stays
    // empty. Inside any group the item is shown even when the navigation icon is hidden.
    if (!isNavigationIconVisible && groupItems.isEmpty()) {
        return
    }

    VaultsTopBarBackNavItem(
        groupItems.isEmpty(),
        vaultsSelectorState,
        onNavigationIconClick
    )
}

@Composable
private fun HostsScreenTopBarTitle(
    isNavigationIconVisible: Boolean,
    groupItems: List<ChainHostItem>,
    onGroupBreadcrumbClick: () -> Unit,
    isGroupBreadcrumbExpanded: Boolean = false,
    isCentered: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onSendComposeAction: (Any) -> Unit
) {
    // At the root, the hosts title text appears only with the navigation icon; otherwise the title
    // slot is empty. Inside a group, breadcrumbs replace the text.
    if (groupItems.isEmpty()) {
        if (isNavigationIconVisible) {
            Text(
                text = stringResource(R.string.hosts_fragment),
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title
            )
        }
    } else {
        // first() cannot throw here because the empty list is handled above. The first item's
        // title is passed separately from the full list of group items.
        GroupBreadcrumbs(
            groupItems.first().title,
            onGroupBreadcrumbClick,
            isGroupBreadcrumbExpanded,
            isCentered,
            groupItems,
            onDismissGroupBreadcrumb,
            onSendComposeAction
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun hostsScreenTopBarColors(): TopAppBarColors {
    // The bar uses surface at rest and surfaceContainer when the bar is in its scrolled state.
    // Both variants share this helper so their colors match.
    return TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.surface,
        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
    )
}
