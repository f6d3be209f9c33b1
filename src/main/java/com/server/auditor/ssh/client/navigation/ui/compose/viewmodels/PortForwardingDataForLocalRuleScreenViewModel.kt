package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The local rule's ports and bind address step: its form (PortForwardingDataForLocalRule) asks the
 * screen to go on to a route. The screen attaches the instance it made as the shared one.
 */
class PortForwardingDataForLocalRuleScreenViewModel : ViewModel() {
    sealed class FragmentAction {
        data class NavigateTo(val route: Any) : FragmentAction()
    }

    val fragmentActions = KeychainActionFlow<FragmentAction>()
    var inPanel: Boolean = false

    fun navigateTo(route: Any) {
        fragmentActions.send(FragmentAction.NavigateTo(route))
    }

    override fun onCleared() {
        if (instance === this) {
            instance = null
        }
        super.onCleared()
    }

    companion object {
        private var instance: PortForwardingDataForLocalRuleScreenViewModel? = null

        fun attach(model: PortForwardingDataForLocalRuleScreenViewModel) {
            instance = model
        }

        fun getInstance(): PortForwardingDataForLocalRuleScreenViewModel? = instance
    }
}
