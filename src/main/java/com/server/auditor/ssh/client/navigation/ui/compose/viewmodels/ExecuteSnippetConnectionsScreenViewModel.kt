package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Joins the run-snippet progress screen to the ExecuteSnippetFragment it hosts: the fragment
 * reports the title, the per-host summary and whether the run can still be cancelled; the
 * screen's top bar sends Cancel or Close back.
 */
class ExecuteSnippetConnectionsScreenViewModel :
    FragmentWrapperViewModel<ExecuteSnippetConnectionsScreenViewModel.FragmentAction, ExecuteSnippetConnectionsScreenViewModel.ComposeAction>() {

    private val _screenTitle = MutableStateFlow("")
    val screenTitle: StateFlow<String> = _screenTitle.asStateFlow()

    private val _summaryStatus = MutableStateFlow("")
    val summaryStatus: StateFlow<String> = _summaryStatus.asStateFlow()

    private val _isCancelableMode = MutableStateFlow(true)
    val isCancelableMode: StateFlow<Boolean> = _isCancelableMode.asStateFlow()

    init {
        instance = this
    }

    fun updateScreenTitle(title: String) {
        _screenTitle.value = title
    }

    fun updateSummaryStatus(summary: String) {
        _summaryStatus.value = summary
    }

    fun updateIsCancelableMode(isCancelable: Boolean) {
        _isCancelableMode.value = isCancelable
    }

    override fun onCleared() {
        super.onCleared()
        if (instance == this) instance = null
    }

    sealed interface FragmentAction {
        /** The run is over and the screen may close. */
        data object CloseAction : FragmentAction
    }

    sealed interface ComposeAction {
        /** Stops the sessions still running. */
        data object Cancel : ComposeAction

        /** Leaves the screen. */
        data object Close : ComposeAction
    }

    companion object {
        /** The latest model, shared by the screen and the fragment it hosts. */
        var instance: ExecuteSnippetConnectionsScreenViewModel? = null
            private set
    }
}
