/*
 * Two one-way queues carry messages between the host editor screen and its editor fragment. Each
 * queue is a buffered Channel exposed through receiveAsFlow, so a message sent while nothing
 * collects waits in the buffer, and with two collectors each message reaches only one of them. The
 * send methods wrap channel sends in viewModelScope coroutines, so callers return at once, and
 * pending sends are cancelled when the view model is cleared. Two StateFlows hold the state of the
 * environment-variable bottom sheet, and the companion keeps the last registered instance as a
 * process-wide reference.
 */
package com.server.auditor.ssh.client.fragments.editors.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.models.properties.EnvVariableEditModel
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Joins the host editor screen and the editor fragment that it hosts. The screen sends Actions
 * (save, results of the pickers it opened); the fragment reads them from [actions] and asks the
 * screen, through [fragmentActions], to open pickers or to leave.
 */
class BaseEditorFragmentViewModel : ViewModel() {

    /**
     * Messages into the fragment, sent with sendComposeAction and read from actions; the
     * ColorScheme and Charset results carry a SelectPurpose alongside the picked value.
     */
    sealed class Action {
        data object Save : Action()
        data class Data(val groupId: Long?) : Action()
        data class SelectTags(val tags: List<TagDBModel>) : Action()
        data class SelectSsh(val identityId: Long) : Action()
        data class SelectTelnet(val identityId: Long) : Action()
        data class SelectIdentity(val sshKeyId: Long) : Action()
        data class SelectSnippet(val snippetId: Long) : Action()
        data class NsdResult(val result: NsdSearchResult) : Action()
        data class ProxyResult(val mediator: ProxyDataMediator) : Action()
        data class ChainResult(val result: ChainingHostResult) : Action()
        data class ColorScheme(val colorScheme: String?, val purpose: SelectPurpose) : Action()
        data class Charset(val charset: String?, val purpose: SelectPurpose) : Action()
        data class AddEnvVariable(val name: String, val value: String, val index: Int) : Action()
    }

    /**
     * Requests from the fragment, sent with sendFragmentAction and read from fragmentActions;
     * despite the name, this is the fragment-to-screen direction, while Action travels the other
     * way.
     */
    sealed class ComposeAction {
        data object Dismiss : ComposeAction()
        data class GroupSelect(val groupId: Long?, val hostId: Long?, val encryptedWith: Long?) : ComposeAction()
        data class TagSelect(val tagIds: List<Long>, val hostId: Long?) : ComposeAction()
        data class EnvVariable(val value: EnvVariableEditModel?) : ComposeAction()
        data class Proxy(val proxy: com.server.auditor.ssh.client.models.proxy.Proxy?, val id: Long?) : ComposeAction()
        data class Identity(val id: Long?, val purpose: SelectPurpose) : ComposeAction()
        data class SshKey(val id: Long?, val purpose: SelectPurpose) : ComposeAction()
        data class Snippet(val id: Long?) : ComposeAction()
        data object NsdSearch : ComposeAction()
        data class ChainHost(
            val hostTitle: String?,
            val id: Long?,
            val hostAddress: String?,
            val groupId: Long?,
            val chainedHostIds: List<Long>,
            val encryptedWith: Long?,
        ) : ComposeAction()
        data class ColorScheme(val colorScheme: String?, val defaultColorScheme: String?, val purpose: SelectPurpose) : ComposeAction()
        data class Charset(val charset: String?, val defaultCharset: String?, val purpose: SelectPurpose) : ComposeAction()
    }

    /**
     * BUFFERED capacity lets a send finish with no reader waiting until the buffer fills; after
     * that the send suspends inside its launched coroutine, not in the caller.
     */
    private val actionChannel = Channel<Action>(Channel.BUFFERED)
    private val fragmentActionChannel = Channel<ComposeAction>(Channel.BUFFERED)

    /** Actions from the screen, read by the editor fragment. */
    val actions: Flow<Action> = actionChannel.receiveAsFlow()

    /** Requests from the editor fragment, read by the screen. */
    val fragmentActions: Flow<ComposeAction> = fragmentActionChannel.receiveAsFlow()

    /**
     * As StateFlows, these always hold a value for a new collector and do not emit again when set
     * to an equal value.
     */
    private val _isAddVariableBottomSheetVisible = MutableStateFlow(false)
    val isAddVariableBottomSheetVisible: StateFlow<Boolean> = _isAddVariableBottomSheetVisible

    private val _envVariableEditModel = MutableStateFlow<EnvVariableEditModel?>(null)
    val envVariableEditModel: StateFlow<EnvVariableEditModel?> = _envVariableEditModel

    /**
     * Despite its name, this sends an Action into actionChannel, so it feeds actions rather than
     * fragmentActions.
     */
    fun sendComposeAction(action: Action) {
        viewModelScope.launch { actionChannel.send(action) }
    }

    fun sendFragmentAction(action: ComposeAction) {
        viewModelScope.launch { fragmentActionChannel.send(action) }
    }

    fun updateAddVariableBottomSheetVisibility(isVisible: Boolean) {
        _isAddVariableBottomSheetVisible.value = isVisible
    }

    fun updateEnvVariableEditModel(model: EnvVariableEditModel?) {
        _envVariableEditModel.value = model
    }

    companion object {
        /** The view model of the host editor shown last; the editor fragment takes it from here. */
        var instance: BaseEditorFragmentViewModel? = null

        /**
         * Replaces whatever instance was held before, so when two editors are alive the static
         * reference points at the one registered last.
         */
        fun register(viewModel: BaseEditorFragmentViewModel) {
            instance = viewModel
        }
    }
}
