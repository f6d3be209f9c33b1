/*
 * Builds the terminal snippets panel's top bar and list. Each of the three bar composables packs
 * its inputs into a content holder and calls render on it. Plain values go in through
 * rememberUpdatedState, so the holder reads them as State carrying the newest value passed in. The
 * list is the SnippetsFragment hosted in Compose.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.compose.AndroidFragment
import app.history.snippets.SnippetsFragment
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import sorting.SnippetSortType
import vaults.VaultsSelectorState

// The parts of the terminal's snippets panel: title, navigation icon, actions and the list.

@Composable
internal fun SnippetsTopBarTitle(
    vaultsSelectorState: VaultsSelectorState,
    onVaultsSelectorClick: () -> Unit,
    currentPackage: String,
) {
    // Only currentPackage is wrapped; the vault selector state and its click handler are passed as
    // they are.
    SnippetsTitleContent(vaultsSelectorState, onVaultsSelectorClick, rememberUpdatedState(currentPackage)).render()
}

@Composable
internal fun SnippetsNavigationIcon(
    currentPackage: String,
    model: SnippetsScreenViewModel,
    onDismissRequest: () -> Unit,
) {
    // Same pattern as the title: the package name goes in as State, while the view model and
    // dismiss callback go in unchanged.
    NavigationIconContent(rememberUpdatedState(currentPackage), model, onDismissRequest).render()
}

@Composable
internal fun RowScope.SnippetsTopBarActions(
    model: SnippetsScreenViewModel,
    onOpenCommandHistory: () -> Unit,
    isSearch: Boolean,
    query: TextFieldValue,
    sortingMode: SnippetSortType,
    showSortTypeSelector: Boolean,
) {
    val content = TopBarContent(
        model,
        onOpenCommandHistory,
        rememberUpdatedState(isSearch),
        rememberUpdatedState(query),
        rememberUpdatedState(sortingMode),
        rememberUpdatedState(showSortTypeSelector),
    )
    // render runs with content as its receiver inside this RowScope, so the actions it emits are
    // placed in the bar's row.
    with(content) { render() }
}

/** The snippets list itself: the terminal variant of the SnippetsFragment, below the top bar. */
@Composable
internal fun SnippetsListContent(paddingValues: PaddingValues) {
    AndroidFragment<SnippetsFragment>(modifier = Modifier.padding(paddingValues))
}
