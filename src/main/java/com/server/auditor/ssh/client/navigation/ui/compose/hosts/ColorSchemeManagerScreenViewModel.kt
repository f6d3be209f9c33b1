package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The colour scheme and font picker, shown as a screen (for a host or group) or as the settings
 * dialog. The screens set where it is shown and the schemes to start from; the picker fragment
 * reads them from the bound instance and follows the top-bar actions.
 */
class ColorSchemeManagerScreenViewModel : ViewModel() {

    var inPanel: Boolean = false
    var initialColorScheme: String? = null
    var defaultColorScheme: String? = null
    var settingsMode: Boolean = false
    var inGroupEditor: Boolean = false

    sealed class ComposeAction {
        object Dismiss : ComposeAction()
        object OnTopBarActionClick : ComposeAction()
    }

    private val composeActionsChannel = Channel<ComposeAction>(Channel.BUFFERED)
    val composeActions: Flow<ComposeAction> = composeActionsChannel.receiveAsFlow()

    fun sendComposeAction(action: ComposeAction) {
        composeActionsChannel.trySend(action)
    }

    companion object {
        /** The view model of the picker shown last, which the picker fragment works with. */
        var instance: ColorSchemeManagerScreenViewModel? = null

        fun bind(viewModel: ColorSchemeManagerScreenViewModel) {
            instance = viewModel
        }
    }
}
