/*
 * Renders the action buttons of the snippets top bar as a RowScope extension, so its children
 * become items of the caller's Row. Search mode, query, sort type and sort-selector visibility
 * arrive as State objects read during render. Each user action is forwarded to
 * SnippetsScreenViewModel through a small private method, and the view model's updated state flows
 * back in through those States. In search mode an animated search field expands; otherwise a
 * search button and the sort control are shown. The history button appears in both modes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import sorting.SnippetSortType
import sorting.SortingActionIconWithSelector
import components.searchField

internal class TopBarContent(
    private val viewModel: SnippetsScreenViewModel,
    private val onHistoryClick: () -> Unit,
    private val isSearchModeState: State<Boolean>,
    private val searchQueryState: State<TextFieldValue>,
    private val sortTypeState: State<SnippetSortType>,
    private val isSortSelectorVisibleState: State<Boolean>,
) {
    @Composable
    fun RowScope.render() {
        val isSearchMode = isSearchModeState.value
        // Entering and exiting each take 250 ms, combining a fade from or to alpha 0 with a
        // horizontal expand or shrink. The exit collapses toward the start edge.
        AnimatedVisibility(
            visible = isSearchMode,
            enter = fadeIn(
                animationSpec = tween(durationMillis = 250),
                initialAlpha = 0.0f
            ) + expandHorizontally(animationSpec = tween(durationMillis = 250)),
            exit = fadeOut(
                animationSpec = tween(durationMillis = 250),
                targetAlpha = 0.0f
            ) + shrinkHorizontally(
                animationSpec = tween(durationMillis = 250),
                shrinkTowards = Alignment.Start
            )
        ) {
            // remember keeps one FocusRequester for as long as the field stays composed; creating
            // a new one on every recomposition would detach it from the field's focusRequester
            // modifier.
            val focusRequester = remember { FocusRequester() }
            val searchQuery = searchQueryState.value
            // Focus the search field as soon as it is laid out.
            val searchFieldModifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .padding(start = 4.dp, end = 4.dp)
                .onGloballyPositioned { _ -> focusRequester.requestFocus() }
            val placeholder = stringResource(R.string.search_snippets_items_placeholder)
            // These callbacks are keyed on viewModel, so the same lambda instances are passed on
            // each recomposition unless the view model object changes.
            val onSearchFieldValueChange = remember(viewModel) {
                { value: TextFieldValue -> onSearchQueryChanged(viewModel, value) }
            }
            val onSearchFieldClose = remember(viewModel) {
                { onSearchClose(viewModel) }
            }
            searchField(
                value = searchQuery,
                isSearchActive = true,
                onValueChange = onSearchFieldValueChange,
                onClose = onSearchFieldClose,
                onClear = ::ignoreClick,
                modifier = searchFieldModifier,
                placeholder = placeholder,
                singleLine = true
            )
        }
        // The search button and the sort control are removed at once, without animation, while the
        // search field animates in.
        if (!isSearchMode) {
            val enableSearchMode = remember(viewModel) {
                { enableSearchMode(viewModel) }
            }
            IconButton(
                onClick = enableSearchMode,
                content = ComposeTerminalSnippetsDialogSingletons.INSTANCE.searchIconLambda as @Composable () -> Unit,
            )
            val sortType = sortTypeState.value
            val showSortSelector = remember(viewModel) {
                { showSortSelector(viewModel) }
            }
            val isSortSelectorVisible = isSortSelectorVisibleState.value
            val onSortTypeSelected = remember(viewModel) {
                { type: SnippetSortType -> onSortTypeSelected(viewModel, type) }
            }
            val hideSortSelector = remember(viewModel) {
                { hideSortSelector(viewModel) }
            }
            // The sort control receives the current type and visibility from state. Its show and
            // hide requests only flip visibility in the view model, and choosing a type goes
            // through onSortTypeSelected.
            SortingActionIconWithSelector(
                sortType = sortType,
                onSortSelectorShowRequest = showSortSelector,
                isSortTypeSelectorVisible = isSortSelectorVisible,
                onChooseSortType = onSortTypeSelected,
                onSortSelectorHideRequest = hideSortSelector
            )
        }
        // Placed outside both branches, the history button is visible whether or not search mode
        // is on.
        IconButton(
            onClick = onHistoryClick,
            content = ComposeTerminalSnippetsDialogSingletons.INSTANCE.historyIconLambda as @Composable () -> Unit,
        )
    }

    private fun enableSearchMode(model: SnippetsScreenViewModel) {
        model.updateSearchMode(true)
    }

    private fun onSearchQueryChanged(model: SnippetsScreenViewModel, value: TextFieldValue) {
        model.updateSearchQuery(value)
    }

    private fun ignoreClick() = Unit

    /**
     * Closing search both leaves search mode and resets the query to an empty TextFieldValue, so
     * the next time search opens it starts blank.
     */
    private fun onSearchClose(model: SnippetsScreenViewModel) {
        model.updateSearchMode(false)
        model.updateSearchQuery(TextFieldValue())
    }

    private fun showSortSelector(model: SnippetsScreenViewModel) {
        model.updateSortTypeSelectorVisibility(true)
    }

    private fun hideSortSelector(model: SnippetsScreenViewModel) {
        model.updateSortTypeSelectorVisibility(false)
    }

    /**
     * The new sort mode is stored first. Then a SnippetsSorted action is sent carrying
     * currentPackageId as read at the moment of selection, so the action refers to the package
     * open when the user chose the type.
     */
    private fun onSortTypeSelected(model: SnippetsScreenViewModel, type: SnippetSortType) {
        model.updateSnippetsScreenSortingMode(type)
        model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.SnippetsSorted(model.currentPackageId))
    }
}
