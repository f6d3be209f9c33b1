package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.models.SnippetItem

/**
 * Joins the terminal's command-history screen to the CommandHistoryFragment it shows. The
 * fragment reports its menu state and tapped commands (Action); the screen receives them as
 * FragmentAction, and sends its top bar clicks back as ComposeAction.
 */
class TerminalHistoryScreenViewModel :
    FragmentWrapperViewModel<TerminalHistoryScreenViewModel.FragmentAction, TerminalHistoryScreenViewModel.ComposeAction>() {

    /** The commands of the current terminal, refilled by the screen on each composition. */
    val commands: MutableList<String> = mutableListOf()

    fun sendFragmentAction(action: Action) {
        when (action) {
            is Action.ItemClicked -> sendFragmentAction(FragmentAction.ExecuteCommand(action.item.script))
            is Action.SetMenuState -> sendFragmentAction(
                FragmentAction.UpdateScreenState(
                    when (val menuState = action.menuState) {
                        is MenuState.Title -> CommonTopBarState.ActionMode(menuState.title)
                        MenuState.Empty -> ScreenState.Default
                    }
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (cached == this) cached = null
    }

    sealed interface Action {
        data class SetMenuState(val menuState: MenuState) : Action
        data class ItemClicked(val item: SnippetItem) : Action
    }

    sealed interface MenuState {
        data class Title(val title: String) : MenuState
        data object Empty : MenuState
    }

    sealed interface FragmentAction {
        data class ExecuteCommand(val command: String) : FragmentAction
        data class UpdateScreenState(val screenState: ScreenState) : FragmentAction
    }

    sealed interface ComposeAction {
        data class MenuItemClicked(val itemId: Int) : ComposeAction
        data object ExitActionMode : ComposeAction
        data object TopBarActionClick : ComposeAction
    }

    sealed interface ScreenState {
        data object Default : ScreenState
    }

    /** The top bar's mode; in action mode the title shows the selection. */
    sealed interface CommonTopBarState : ScreenState {
        data object BaseMode : CommonTopBarState
        data class ActionMode(val title: String) : CommonTopBarState
    }

    companion object {
        /** The model of the screen on show, so the fragment inside it shares its state. */
        var cached: TerminalHistoryScreenViewModel? = null
            private set

        fun register(model: TerminalHistoryScreenViewModel) {
            cached = model
        }
    }
}
