/*
 * The commands-history screen in Compose: the top bar's title, navigation icon and actions, and
 * the list itself. Each top-bar part turns the screen state into a bar state through its own
 * rememberBarState and passes it to HistoryTopBarTitle, HistoryScaffoldContent or
 * HistoryTopBarActions, then calls the composable lambda that comes back. The list is
 * CommandHistoryFragment hosted inside Compose.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import app.history.snippets.CommandHistoryFragment
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel

/** The current mode of a history top bar. */
internal fun topBarState(
    barState: MutableState<TerminalHistoryScreenViewModel.CommonTopBarState>
): TerminalHistoryScreenViewModel.CommonTopBarState = barState.value

/** The bar state that the title, navigation icon and actions read, kept equal to screenState. */
@Composable
private fun rememberBarState(
    screenState: TerminalHistoryScreenViewModel.ScreenState
): MutableState<TerminalHistoryScreenViewModel.CommonTopBarState> {
    // remember keeps this one state object across recompositions, so the readers keep watching the
    // same one.
    val barState = remember {
        mutableStateOf<TerminalHistoryScreenViewModel.CommonTopBarState>(TerminalHistoryScreenViewModel.CommonTopBarState.BaseMode)
    }
    // Overwritten on every composition, and a screen state that is not a top-bar state falls back
    // to BaseMode.
    barState.value = screenState as? TerminalHistoryScreenViewModel.CommonTopBarState
        ?: TerminalHistoryScreenViewModel.CommonTopBarState.BaseMode
    return barState
}

@Composable
internal fun CommandsHistoryTopBarTitle(screenState: TerminalHistoryScreenViewModel.ScreenState) {
    // Its own state is made here, apart from those of the icon and actions.
    HistoryTopBarTitle(rememberBarState(screenState))()
}

@Composable
internal fun CommandsHistoryNavigationIcon(
    screenState: TerminalHistoryScreenViewModel.ScreenState,
    model: TerminalHistoryScreenViewModel,
    onNavigateBack: () -> Unit,
) {
    // The returned lambda is called at once, inside this composable.
    HistoryScaffoldContent(model, onNavigateBack, rememberBarState(screenState))()
}

@Composable
internal fun RowScope.CommandsHistoryTopBarActions(
    screenState: TerminalHistoryScreenViewModel.ScreenState,
    model: TerminalHistoryScreenViewModel,
    onSaveClick: () -> Unit,
) {
    // The actions lambda takes the row scope, which is passed along as this.
    HistoryTopBarActions(onSaveClick, model, rememberBarState(screenState))(this)
}

/** The command list itself: the CommandHistoryFragment, below the top bar. */
@Composable
internal fun CommandsHistoryContent(paddingValues: PaddingValues) {
    // The padding keeps the list out from under the top bar.
    AndroidFragment<CommandHistoryFragment>(modifier = Modifier.padding(paddingValues))
}
