/*
 * Registers the select-snippet destination and draws its screen: a top bar, an add button and a
 * hosted SnippetsFragment2. State flows one way, from SnippetsScreenViewModel's flows into the
 * composables. User input goes back through the model's update methods and sendComposeAction.
 * Events on the model's fragmentActions stream become package changes, navigation or a chosen
 * snippet. A chosen ID leaves through the caller's onSelectedSnippet. An ID written into this
 * entry's saved state leaves through SelectedSnippetSaver, which copies it to the previous
 * back-stack entry before closing the screen.
 */
package app.snippets

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.events.ObserveAsEvents
import app.snippets2.SnippetsFragment2
import sorting.SnippetSortType
import app.theme.ExtendedThemeAccessor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.AddEntityFab
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getSavedStateValue
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import sorting.SortingActionIconWithSelector
import ui.compose.components.AppSearchField
import ui.compose.components.NavigationSuiteContent

/**
 * Entry point for the snippet selection screen.
 *
 * Registers the [SnippetsNavGraphRoute.SelectSnippetRoute] destination in the
 * snippets navigation graph. A snippet ID that arrives in this entry's saved state
 * is forwarded to the previous back-stack entry, after which the screen is closed.
 */
fun NavGraphBuilder.registerSelectSnippetRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    // All four transitions use the same fade pair, so pushing and popping this destination look
    // alike.
    composable<SnippetsNavGraphRoute.SelectSnippetRoute>(
        enterTransition = { FadeTransitions.enterTransition() },
        exitTransition = { FadeTransitions.exitTransition() },
        popEnterTransition = { FadeTransitions.enterTransition() },
        popExitTransition = { FadeTransitions.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<SnippetsNavGraphRoute.SelectSnippetRoute>()
        // The value is read again on each composition of the entry, so an ID written into this
        // entry's saved state later is picked up and reaches the effect below.
        val snippetId = navBackStackEntry.getSavedStateValue<Long>("selected_snippet_id")

        // Forward a snippet ID written to this entry's SavedStateHandle to the previous entry.
        LaunchedEffect(snippetId) {
            // SelectedSnippetSaver.save does nothing for a null ID. Keying the effect on snippetId
            // makes it run again only when the stored ID changes. A non-null ID is copied to the
            // previous entry under the same key, and then that entry is popped to, or the detail
            // pane is dismissed when there is no previous entry.
            SelectedSnippetSaver.save(snippetId, navController, dismissDetailPane)
        }

        NavigationSuiteContent(navigationSuiteType) {
            // The route, suite type and controller are handed on as they are; onDismiss is the
            // detail-pane dismiss callback.
            SnippetSelectRouteContent(
                route = route,
                navigationSuiteType = navigationSuiteType,
                navController = navController,
                onDismiss = dismissDetailPane,
            )
        }
    }
}

// Main Snippet Select Screen Composable
@Composable
fun ComposeSnippetSelectScreen(
    modifier: Modifier = Modifier,
    isSelecting: Boolean,
    selectedId: Long?,
    navigationSuiteType: NavigationSuiteType,
    onBack: () -> Unit = { },
    onNavigate: (Any) -> Unit = { },
    onSelectedSnippet: (Long) -> Unit,
    model: SnippetsScreenViewModel = viewModel(),
) {
    // These two calls run on every composition, so the model stays registered as active and its
    // panel flag follows the current isSelecting value.
    SnippetsScreenViewModel.setActiveViewModel(model)
    model.setInPanel(isSelecting)

    // Each flow is collected with lifecycle awareness, so collection pauses while the screen's
    // lifecycle is below the started state. A new value recomposes the screen.
    val currentPackageName by model.currentPackageName.collectAsStateWithLifecycle()
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val sortingMode by model.snippetsScreenSortingMode.collectAsStateWithLifecycle()
    val showAddEntityActions by model.showAddEntityActions.collectAsStateWithLifecycle()
    val showKeySortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()

    // OpenPackage switches the model's current package, Navigate hands its route to onNavigate,
    // and SelectSnippet hands its ID to onSelectedSnippet. Every other action type is ignored
    // here.
    model.fragmentActions.ObserveAsEvents { action ->
        when (action) {
            is SnippetsScreenViewModel.FragmentAction.OpenPackage -> model.updateCurrentPackage(action.packageId)
            is SnippetsScreenViewModel.FragmentAction.Navigate -> onNavigate(action.route)
            is SnippetsScreenViewModel.FragmentAction.SelectSnippet -> onSelectedSnippet(action.snippetId)
            else -> Unit
        }
    }

    // The top bar always gets canNavigateBack = true and isSearchMode = false, while the model's
    // search flag drives isSearchVisible. The search field therefore appears and disappears
    // through the bar's animated slot.
    Scaffold(
        modifier = modifier,
        topBar = {
            SnippetSelectTopAppBar(
                canNavigateBack = true,
                currentPackageName = currentPackageName,
                useAlternateColors = isSelecting,
                isSearchMode = false,
                isSearchVisible = isSearchMode,
                onSearchClick = { model.updateSearchMode(true) },
                onSortClick = { model.updateSortTypeSelectorVisibility(true) },
                searchQuery = searchQuery,
                onSearchQueryChange = { model.updateSearchQuery(it) },
                onSearchClose = { model.updateSearchMode(false) },
                onBackClick = {
                    if (currentPackageName.isNotEmpty()) {
                        // Inside a package, back sets the current package to -1L instead of
                        // leaving the screen; only with an empty package name does back reach
                        // onBack.
                        model.updateCurrentPackage(-1L)
                    } else {
                        onBack()
                    }
                },
                sortingType = sortingMode,
                isSortTypeSelectorVisible = showKeySortTypeSelector,
                onSortingChanged = { type ->
                    model.updateSnippetsScreenSortingMode(type)
                    model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.ReloadSnippets(model.currentPackageId))
                },
                onDismissSortTypeSelector = {
                    model.updateSortTypeSelectorVisibility(false)
                },
            )
        },
        floatingActionButton = {
            AddEntityFab(
                onClick = { model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.AddButtonClicked) },
            )
        },
    ) { innerPaddings ->
        val arguments = Bundle()
        // The key is put only for a non-null ID, so without one the fragment receives an empty
        // Bundle.
        if (selectedId != null) {
            arguments.putLong("current_encrypted_with", selectedId)
        }
        // The caller's modifier is reused with the scaffold's inner padding added, so the fragment
        // sits below the top bar.
        AndroidFragment<SnippetsFragment2>(
            modifier = modifier.padding(innerPaddings),
            arguments = arguments,
        )

        // The add-actions overlay is shown while the model's flag is set. Its first callback hides
        // it again. The other two open the package or snippet editor, each in select mode and
        // encrypted with the same selectedId the fragment received.
        if (showAddEntityActions) {
            AddEntityActions(
                navigationSuiteType,
                { model.updateAddEntitySelectorVisibility(false) },
                {
                    onNavigate(
                        SnippetsNavGraphRoute.EditPackageRoute(
                            encryptedWith = selectedId,
                            isSelectMode = true,
                        )
                    )
                },
                {
                    onNavigate(
                        SnippetsNavGraphRoute.EditSnippetRoute(
                            encryptedWith = selectedId,
                            isSelectMode = true,
                        )
                    )
                },
                innerPaddings,
            )
        }
    }
}

// Top App Bar Composable
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnippetSelectTopAppBar(
    modifier: Modifier = Modifier,
    canNavigateBack: Boolean,
    currentPackageName: String,
    useAlternateColors: Boolean,
    isSearchMode: Boolean = false,
    isSearchVisible: Boolean = false,
    onSearchClick: () -> Unit = { },
    onSortClick: () -> Unit = { },
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onBackClick: () -> Unit = { },
    sortingType: SnippetSortType,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    // The alternate colors are chosen from isSelecting, giving primary in that mode and secondary
    // otherwise.
    val containerColor = if (useAlternateColors) ExtendedThemeAccessor.colors.primary else ExtendedThemeAccessor.colors.secondary

    TopAppBar(
        title = {
            if (currentPackageName.isNotEmpty()) {
                // Inside a package, the title is the package icon and name laid out as 10dp, 20dp
                // icon, 10dp, name, 5dp, with the name cut to one ellipsized line.
                Row(
                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_snippet_package),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = currentPackageName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ExtendedThemeAccessor.typography.headlineSmall,
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
            } else if (canNavigateBack) {
                // At the top level, the title is the fixed select-snippet string only when back
                // navigation is allowed; otherwise the title is empty.
                Text(
                    text = stringResource(R.string.select_snippet),
                    style = ExtendedThemeAccessor.typography.headlineSmall,
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            if (canNavigateBack || currentPackageName.isNotEmpty()) {
                // The back arrow shows whenever back is allowed or a package is open, and
                // onBackClick decides whether that means leaving the package or the screen.
                IconButton(onClick = onBackClick) {
                    Icon(
                        painter = painterResource(R.drawable.arrow_left),
                        contentDescription = stringResource(R.string.back_button_content_description)
                    )
                }
            }
        },
        actions = {
            AnimatedVisibility(
                visible = (canNavigateBack || isSearchMode) && isSearchVisible,
                enter = fadeIn(tween(durationMillis = 250)) + expandHorizontally(tween(durationMillis = 250)),
                exit = fadeOut(tween(durationMillis = 250)) +
                    shrinkHorizontally(tween(durationMillis = 250), shrinkTowards = Alignment.End),
            ) {
                // This slot is visible only when isSearchVisible is true and either back is
                // allowed or isSearchMode is set. It fades and expands in over 250 ms and shrinks
                // toward the end edge on exit.
                SearchFieldContent(
                    query = searchQuery,
                    onSearchQueryChange = onSearchQueryChange,
                    onSearchClose = onSearchClose,
                )
            }

            if (!canNavigateBack && !isSearchMode) {
                // In this branch the search field is always laid out. Gaining focus flips
                // isFocused, and the effect keyed on it then calls onSearchClick, so tapping the
                // field turns search on.
                val focusManager = LocalFocusManager.current
                var isFocused by remember { mutableStateOf(false) }
                LaunchedEffect(isFocused) {
                    if (isFocused) {
                        onSearchClick()
                    }
                }
                // The requester is remembered so that onFocus and the modifier chain refer to the
                // same instance across recompositions.
                val focusRequester = remember { FocusRequester() }

                // Clearing closes search, drops focus and resets the query to an empty
                // TextFieldValue, in that order. The field is capped at 300dp wide.
                AppSearchField(
                    query = searchQuery,
                    isVisible = isSearchVisible,
                    onQueryChange = onSearchQueryChange,
                    onClear = {
                        onSearchClose()
                        focusManager.clearFocus()
                        onSearchQueryChange(TextFieldValue())
                    },
                    onFocus = { focusRequester.requestFocus() },
                    modifier = Modifier
                        .widthIn(max = 300.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { isFocused = it.isFocused },
                    placeholder = stringResource(R.string.search_snippets_items_placeholder),
                    singleLine = true,
                )
                // The sort icon and its selector sit beside the search field in this branch;
                // opening, changing and dismissing are all passed up through the callbacks.
                SortingActionIconWithSelector(
                    sortType = sortingType,
                    onRequestToOpenSortSelector = onSortClick,
                    isSortTypeSelectorVisible = isSortTypeSelectorVisible,
                    onSortingChanged = onSortingChanged,
                    onDismissSortTypeSelector = onDismissSortTypeSelector
                )
            } else if (!isSearchVisible) {
                // This branch is used when the search field is hidden. The magnifier button turns
                // search on through onSearchClick, and the sort control follows it. While the
                // field is visible, neither is drawn, so the field has the action area to itself.
                IconButton(onClick = onSearchClick) {
                    Icon(
                        painter = painterResource(R.drawable.magnifier),
                        contentDescription = stringResource(R.string.search_button_content_description)
                    )
                }
                SortingActionIconWithSelector(
                    sortType = sortingType,
                    onRequestToOpenSortSelector = onSortClick,
                    isSortTypeSelectorVisible = isSortTypeSelectorVisible,
                    onSortingChanged = onSortingChanged,
                    onDismissSortTypeSelector = onDismissSortTypeSelector
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}
