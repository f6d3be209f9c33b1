package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The wizard's last step, the rule's label: its form (PortForwardingLabelForRule) sets the step's
 * title (by the rule's type) and, once the rule is saved, hands the screen the route to go on to.
 * The screen attaches the instance it made as the shared one.
 */
class PortForwardingLabelForRuleScreenViewModel : ViewModel() {
    sealed class Event {
        data class Submitted(val route: Any) : Event()
    }

    val fragmentActions = KeychainActionFlow<Event>()
    var inPanel: Boolean = false

    private val _screenTitle = MutableStateFlow("")
    val screenTitle: StateFlow<String> = _screenTitle

    fun setTitle(title: String) {
        _screenTitle.value = title
    }

    fun submitted(route: Any) {
        fragmentActions.send(Event.Submitted(route))
    }

    companion object {
        private var instance: PortForwardingLabelForRuleScreenViewModel? = null

        fun attach(model: PortForwardingLabelForRuleScreenViewModel) {
            instance = model
        }

        fun getInstance(): PortForwardingLabelForRuleScreenViewModel? = instance
    }
}
