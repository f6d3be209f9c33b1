package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Joins the proxy editor screen and ProxyMediatorFragment: the proxy being edited and its vault,
 * the screen's Save and identity choice ([composeActions]), and the fragment's request to pick an
 * identity ([fragmentActions]).
 */
class ProxyEditorScreenViewModel : ViewModel() {

    var inPanel: Boolean = false
    var proxy: ProxyDataMediator? = null
    var encryptedWith: Long? = null

    sealed class ComposeAction {
        data object Save : ComposeAction()
        data class SetIdentity(val identity: Identity) : ComposeAction()
    }

    sealed class ScreenEvent {
        data class IdentitySelected(val identityId: Long?) : ScreenEvent()
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.BUFFERED)
    private val screenEventChannel = Channel<ScreenEvent>(Channel.BUFFERED)

    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()
    val fragmentActions: Flow<ScreenEvent> = screenEventChannel.receiveAsFlow()

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { composeActionChannel.send(action) }
    }

    fun sendScreenEvent(event: ScreenEvent) {
        viewModelScope.launch { screenEventChannel.send(event) }
    }

    companion object {
        /** The view model of the proxy editor shown last; ProxyMediatorFragment takes it from here. */
        var instance: ProxyEditorScreenViewModel? = null

        fun bind(viewModel: ProxyEditorScreenViewModel) {
            instance = viewModel
        }
    }
}
