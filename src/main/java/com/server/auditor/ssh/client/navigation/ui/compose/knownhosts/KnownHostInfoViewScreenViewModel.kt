package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.KnownHost
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The known host viewer: the known host shown (its name and key), the saved hosts at its address,
 * and where it is shown. The screen binds it and sets the known host; the info fragment reads
 * them and asks, through [sendFragmentAction], to open a host, which the screen gets from
 * [fragmentActions] as an editor request.
 */
class KnownHostInfoViewScreenViewModel : ViewModel() {

    sealed class Action {
        data class OpenHost(val hostId: Long) : Action()
    }

    sealed class Event {
        /** Open the editor of the saved host knownHostId (a host at the known host's address). */
        data class ShowHostEditorRequest(val knownHostId: Long) : Event()
    }

    var isInPanel: Boolean = false
    lateinit var knownHost: KnownHost
    val targetHosts: MutableList<Host> = mutableListOf()

    private val events = Channel<Event>(Channel.BUFFERED)
    val fragmentActions: Flow<Event> = events.receiveAsFlow()

    fun sendFragmentAction(action: Action) {
        when (action) {
            is Action.OpenHost -> viewModelScope.launch { events.send(Event.ShowHostEditorRequest(action.hostId)) }
        }
    }

    companion object {
        private var instance: KnownHostInfoViewScreenViewModel? = null

        /** Makes viewModel the one the info fragment finds. */
        fun bind(viewModel: KnownHostInfoViewScreenViewModel) {
            instance = viewModel
        }

        fun getInstance(): KnownHostInfoViewScreenViewModel? = instance
    }
}
