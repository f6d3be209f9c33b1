package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel

/**
 * Joins the host picker fragment to its screen: the fragment reports what was picked
 * (sendFragmentAction) and the screen gets it as an event (fragmentActions). Keeps the picker's
 * list of containers across fragment re-creation.
 */
class SshKeyHostSelectorScreenViewModel : ViewModel() {
    sealed class FragmentAction {
        object Cancel : FragmentAction()
        data class HostSelected(val id: Long) : FragmentAction()
        data class SshKeySelected(val keyId: Long, val hostId: Long) : FragmentAction()
    }

    sealed class ViewModelEvent {
        object Dismiss : ViewModelEvent()
        data class ResultSelected(val result: Long) : ViewModelEvent()
        /** Install the public key of key (local id) on host (local id). */
        data class ExportRequested(val key: Long, val host: Long) : ViewModelEvent()
    }

    val list: MutableList<Any?> = ArrayList()

    val fragmentActions = KeychainActionFlow<ViewModelEvent>()

    fun sendFragmentAction(action: FragmentAction) {
        fragmentActions.send(
            when (action) {
                FragmentAction.Cancel -> ViewModelEvent.Dismiss
                is FragmentAction.HostSelected -> ViewModelEvent.ResultSelected(action.id)
                is FragmentAction.SshKeySelected -> ViewModelEvent.ExportRequested(action.keyId, action.hostId)
            }
        )
    }

    override fun onCleared() {
        if (instance == this) instance = null
    }

    companion object {
        private var instance: SshKeyHostSelectorScreenViewModel? = null

        /** The model of the picker on show, which its fragment reaches. */
        fun getInstance(): SshKeyHostSelectorScreenViewModel? = instance

        fun register(model: SshKeyHostSelectorScreenViewModel) {
            instance = model
        }
    }
}
