/*
 * Keeps the top bar's selection mode, the context-action state and the quick-connect flag for a
 * terminal list screen. Each is a read-only StateFlow backed by a private MutableStateFlow, and
 * the update methods set those values inside viewModelScope. A collector started in init watches
 * the selection mode and sends FinishActionMode through sendComposeAction each time the mode
 * changes back to base mode. One instance is kept in the companion so it can be looked up
 * elsewhere, and it is released when that instance is cleared.
 */
package com.server.auditor.ssh.client.fragments.terminals

import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.FragmentWrapperViewModel
import ui.compose.components.ContextActionsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class TerminalsRecyclerFragmentViewMode :
    FragmentWrapperViewModel<TerminalsRecyclerFragmentViewMode.ViewEvent, TerminalsRecyclerFragmentViewMode.ActionModeEvent>() {

    companion object {
        /**
         * Holds at most one model: setInstance replaces any earlier one, and the reference stays
         * null until set or after that model is cleared.
         */
        var composeViewModel: TerminalsRecyclerFragmentViewMode? = null

        /** The connections screen shares its view model with the fragment it hosts. */
        fun setInstance(model: TerminalsRecyclerFragmentViewMode) {
            composeViewModel = model
        }

        fun getInstance(): TerminalsRecyclerFragmentViewMode? = composeViewModel
    }

    private val _showQuickConnect = MutableStateFlow(false)
    private val _actionMode = MutableStateFlow<SelectionMode>(SelectionMode.BaseMode.INSTANCE)
    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val actionMode: StateFlow<SelectionMode>
        get() = _actionMode.asStateFlow()
    val showContextActions: StateFlow<ContextActionsState>
        get() = _showContextActions
    val showQuickConnect: StateFlow<Boolean>
        get() = _showQuickConnect

    init {
        viewModelScope.launch {
            // Skip the initial value; finish action mode whenever the top bar returns to base mode
            actionMode
                .drop(1)
                .collect {
                    when (it) {
                        is SelectionMode.BaseMode -> {
                            sendComposeAction(ActionModeEvent.FinishActionMode)
                        }
                        else -> Unit
                    }
                }
        }
    }

    /**
     * A StateFlow skips equal values, so calling this while already in base mode emits nothing and
     * sends no FinishActionMode.
     */
    fun dismissActionMode() {
        viewModelScope.launch {
            _actionMode.value = SelectionMode.BaseMode.INSTANCE
        }
    }

    sealed interface ActionModeEvent {
        data object FinishActionMode : ActionModeEvent

        data class OnActionItemClick(val itemId: Int) : ActionModeEvent

        data object OnSerialConnectionClick : ActionModeEvent
    }

    sealed interface ViewEvent {
        data class OnTopBarModeChange(val mode: SelectionMode) : ViewEvent
    }

    override fun onCleared() {
        super.onCleared()
        // The reference is cleared only if it still points at this model, so a newer instance set
        // later is not dropped when an older one is cleared.
        if (this == composeViewModel) {
            composeViewModel = null
        }
    }

    fun updateActionMode(keychainTopBarState: SelectionMode) {
        viewModelScope.launch {
            _actionMode.value = keychainTopBarState
        }
    }

    /**
     * The options are used only when show is true; hiding discards them.
     */
    fun updateShowContextActions(show: Boolean, options: List<MenuItem2> = emptyList()) {
        viewModelScope.launch {
            _showContextActions.value =
                if (show) {
                    ContextActionsState.Shown(options)
                } else {
                    ContextActionsState.Hidden
                }
        }
    }

    fun updateShowQuickConnect(show: Boolean) {
        viewModelScope.launch {
            _showQuickConnect.value = show
        }
    }
}
