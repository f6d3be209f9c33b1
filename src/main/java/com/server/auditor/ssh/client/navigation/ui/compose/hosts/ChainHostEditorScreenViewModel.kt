package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Joins the chain editor screen and the chain editor fragment. The screen sends ComposeActions
 * (close, the host picked for the chain); the fragment reads them from [composeActions] and
 * answers with UiEvents (close, pick a host, the finished chain).
 */
class ChainHostEditorScreenViewModel : ViewModel() {

    var inPanel: Boolean = false

    /** The chain being edited; kept here while the host picker is open (the fragment is made again on return). */
    var chainHosts: MutableList<Host>? = null

    sealed class ComposeAction {
        data object Close : ComposeAction()
        data class SetHostId(val hostId: Long) : ComposeAction()
    }

    sealed class UiEvent {
        data object Close : UiEvent()

        /** Opens the host picker; its choice comes back under [key]. */
        class SelectChainHost(private val key: String, private val chainedHostId: Long?) : UiEvent() {
            fun key(): String = key
            fun chainedHostId(): Long? = chainedHostId
        }

        class ResultReady(private val value: ChainingHostResult) : UiEvent() {
            fun value(): ChainingHostResult = value
        }
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.BUFFERED)
    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)

    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()
    val fragmentActions: Flow<UiEvent> = uiEventChannel.receiveAsFlow()

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { composeActionChannel.send(action) }
    }

    fun sendUiEvent(event: UiEvent) {
        viewModelScope.launch { uiEventChannel.send(event) }
    }

    companion object {
        /** The view model of the chain editor shown last; the fragment takes it from here. */
        var instance: ChainHostEditorScreenViewModel? = null

        fun register(viewModel: ChainHostEditorScreenViewModel) {
            instance = viewModel
        }
    }
}
