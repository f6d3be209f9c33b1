package groupeditor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Joins the group editor screen (ComposeGroupEditorScreenKt, which names it
 * BaseEditorFragmentViewModel by import) and the group editor fragment that it hosts. The screen
 * sends ComposeActions; the fragment reads them from [composeActions] and answers with
 * FragmentActions that the screen turns into navigation.
 */
class GroupEditorViewModel : ViewModel() {

    sealed class ComposeAction {
        data object Save : ComposeAction()
        data class SelectGroup(val groupId: Long?) : ComposeAction()
        data class SelectSshIdentity(val identityId: Long) : ComposeAction()
        data class SelectTelnetIdentity(val identityId: Long) : ComposeAction()
        data class SelectSshKey(val sshKeyId: Long) : ComposeAction()
        data class SelectSnippet(val snippetId: Long) : ComposeAction()
        data class UpdateProxy(val mediator: ProxyDataMediator) : ComposeAction()
        data class UpdateChainHost(val result: ChainingHostResult) : ComposeAction()
        data class ColorSchemeResult(val colorScheme: String?, val purpose: SelectPurpose) : ComposeAction()
        data class CharsetResult(val charset: String?, val purpose: SelectPurpose) : ComposeAction()
    }

    sealed class FragmentAction {
        data object None : FragmentAction()
        data object Back : FragmentAction()
        data class ShowMessage(val message: String) : FragmentAction()
        data class ShowError(val message: String) : FragmentAction()
        /** groupId: the group edited; hostType: unused here (null); selectedGroupId: its vault. */
        data class OpenGroupSelect(val groupId: Long?, val hostType: Long?, val selectedGroupId: Long?) : FragmentAction()
        data class OpenProxyEdit(val proxy: Proxy?) : FragmentAction()
        data class OpenIdentitySelect(val selectedIdentityId: Long?, val purpose: SelectPurpose) : FragmentAction()
        data class OpenSshKeySelect(val selectedSshKeyId: Long?, val purpose: SelectPurpose) : FragmentAction()
        data class OpenSnippetSelect(val selectedSnippetId: Long?) : FragmentAction()
        /** The fields in ChainHostEditRoute's order: title, SSH config id, address, group id, chain, vault. */
        data class OpenChainHostEdit(
            val chainHostId: String?,
            val hostId: Long?,
            val hostname: String?,
            val selectedIdentityId: Long?,
            val chainedHosts: List<Long>,
            val selectedGroupId: Long?,
        ) : FragmentAction()
        data class OpenColorSchemeManager(
            val selectedColorScheme: String?,
            val inheritedColorScheme: String?,
            val purpose: SelectPurpose,
        ) : FragmentAction()
        data class OpenCharsetManager(
            val selectedCharset: String?,
            val inheritedCharset: String?,
            val purpose: SelectPurpose,
        ) : FragmentAction()
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.BUFFERED)
    private val fragmentActionChannel = Channel<FragmentAction>(Channel.BUFFERED)

    /** Actions from the screen, read by the group editor fragment. */
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    /** Requests from the group editor fragment, read by the screen. */
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { composeActionChannel.send(action) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { fragmentActionChannel.send(action) }
    }

    companion object {
        /** The view model of the group editor shown last; the fragment takes it from here. */
        var current: GroupEditorViewModel? = null
            private set

        fun setComposeViewModel(viewModel: GroupEditorViewModel) {
            current = viewModel
        }
    }
}
