package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * Joins the snippet variables screen to the SnippetVariableSetup fragment it hosts: the fragment
 * reports the filled-in script (or a dismissal) as ViewModelEvent, the screen's top bar sends Back.
 */
class SnippetVariableSetupScreenViewModel :
    FragmentWrapperViewModel<SnippetVariableSetupScreenViewModel.ViewModelEvent, SnippetVariableSetupScreenViewModel.ComposeAction>() {

    var inPanel: Boolean = false

    override fun onCleared() {
        super.onCleared()
        if (current == this) current = null
    }

    sealed interface ViewModelEvent {
        /** The variables are filled in: run script, with targetId the snippet it came from. */
        data class NavigateToRunSnippetHosts(val targetId: Long, val script: String) : ViewModelEvent

        data object Dismiss : ViewModelEvent
    }

    sealed interface ComposeAction {
        data object Back : ComposeAction
    }

    companion object {
        /** The model of the screen on show, found by the fragment it hosts. */
        var current: SnippetVariableSetupScreenViewModel? = null
            private set

        fun attach(model: SnippetVariableSetupScreenViewModel) {
            current = model
        }
    }
}
