package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The dynamic rule's local port step: its form (PortForwardingDynamicRuleLocalPort) hands on the route of the next step.
 * The screen shares the instance it made (attach) and goes on as the form asks.
 */
class PortForwardingLocalPortForDynamicViewModel : ViewModel() {
    sealed class FragmentAction {
        data class Navigate(val route: Any) : FragmentAction()
    }

    val fragmentActions = KeychainActionFlow<FragmentAction>()
    var inPanel: Boolean = false

    fun send(route: Any) {
        fragmentActions.send(FragmentAction.Navigate(route))
    }

    companion object {
        private var instance: PortForwardingLocalPortForDynamicViewModel? = null

        fun attach(model: PortForwardingLocalPortForDynamicViewModel) {
            instance = model
        }

        fun getInstance(): PortForwardingLocalPortForDynamicViewModel? = instance
    }
}
