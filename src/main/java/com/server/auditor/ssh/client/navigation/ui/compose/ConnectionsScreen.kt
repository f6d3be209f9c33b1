/*
 * Shows the connections screen as a Scaffold whose content is TerminalFragmentScreen and whose top
 * bar follows the view model's actionMode state. OnTopBarModeChange events from fragmentActions
 * are passed to updateActionMode, and the resulting actionMode value decides whether the
 * action-mode bar or a plain app bar is drawn. Callbacks from the action-mode bar go back to the
 * same view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.server.auditor.ssh.client.fragments.terminals.TerminalsRecyclerFragmentViewMode

import events.CollectEvents

import analytics.Analytics

import topbar.ActionModeTopBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectionsScreen(
    mode: TerminalsRecyclerFragmentViewMode = viewModel(),
) {
    // This runs on every recomposition, not once, so the instance is set again each time the
    // screen redraws.
    TerminalsRecyclerFragmentViewMode.setInstance(mode)
    // With pinned behaviour the bar stays in place; scrolling only switches its colour to
    // scrolledContainerColor, through the nested scroll connection attached to the Scaffold below.
    val scrollBehavior =
        TopAppBarDefaults.pinnedScrollBehavior()

    // OnTopBarModeChange is the only event handled here.
    mode.fragmentActions.CollectEvents { event ->
        when (event) {
            is TerminalsRecyclerFragmentViewMode.ViewEvent.OnTopBarModeChange -> mode.updateActionMode(event.mode)
        }
    }
    // A delegated property cannot be smart cast, which is why the action-mode branch below casts
    // topBarState explicitly.
    val topBarState by mode.actionMode.collectAsStateWithLifecycle()
    val contextActions by mode.showContextActions.collectAsStateWithLifecycle()

    // The Unit key reports the opening once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit){
        Analytics.getInstance().reportConnectionsScreenOpened()
    }

    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            when (topBarState) {
                is SelectionMode.ActionMode -> {
                    ActionModeTopBar(
                        modifier = Modifier,
                        state = topBarState as SelectionMode.ActionMode,
                        dismissActionMode = { mode.dismissActionMode() },
                        performAction = {
                            mode.sendComposeAction(
                                TerminalsRecyclerFragmentViewMode.ActionModeEvent.OnActionItemClick(
                                    it
                                )
                            )
                        },
                        contextActions = contextActions,
                        onDismissContextActions = { mode.updateShowContextActions(show = false) },
                        onShowContextActions = { model -> mode.updateShowContextActions(show = true, options = model) }
                    )
                }

                else -> {
                    // Every state other than ActionMode gets this 15.dp bar with an empty title.
                    TopAppBar(
                        title = {},
                        expandedHeight = 15.dp,
                        scrollBehavior = scrollBehavior,
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.M(),
                            scrolledContainerColor = MaterialTheme.colorScheme.I(),
                        ),
                    )
                }
            }
        },
        ) { innerPadding ->
            TerminalFragmentScreen(
                modifier = Modifier,
                innerPadding = innerPadding,
            )
    }
}
