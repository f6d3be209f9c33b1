package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Joins the snippet editor screen to the SnippetEditorScreen fragment it hosts: the top bar's save
 * and the package and default hosts picked on other screens go to the fragment as ComposeAction;
 * the fragment asks for those pickers and reports the saved snippet as FragmentAction.
 */
class SnippetEditorScreenViewModel :
    FragmentWrapperViewModel<SnippetEditorScreenViewModel.FragmentAction, SnippetEditorScreenViewModel.ComposeAction>() {

    private var inPanel = false

    private val _isSaveEnabled = MutableStateFlow(false)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()

    private val _hasUnsavedChanges = MutableStateFlow(false)
    val hasUnsavedChanges: StateFlow<Boolean> = _hasUnsavedChanges.asStateFlow()

    fun isInPanel(): Boolean = inPanel

    fun setInPanel(inPanel: Boolean) {
        this.inPanel = inPanel
    }

    fun updateSaveButton(isEnabled: Boolean) {
        _isSaveEnabled.value = isEnabled
    }

    fun updateHasUnsavedChanges(hasUnsavedChanges: Boolean) {
        _hasUnsavedChanges.value = hasUnsavedChanges
    }

    override fun onCleared() {
        super.onCleared()
        if (current == this) current = null
    }

    sealed interface FragmentAction {
        data object Finish : FragmentAction
        data class SelectPackage(val packageId: Long?) : FragmentAction
        data class SnippetSaved(val snippetId: Long) : FragmentAction
        data class SelectDefaultHosts(val packageId: Long?, val hostIds: List<Long>?) : FragmentAction
    }

    sealed interface ComposeAction {
        data object Save : ComposeAction
        data class PackageSelected(val packageId: Long) : ComposeAction
        data class DefaultHostsSelected(val hostIds: List<Long>) : ComposeAction
    }

    companion object {
        /** The model of the editor on show, found by the fragment it hosts. */
        var current: SnippetEditorScreenViewModel? = null
            private set

        fun register(model: SnippetEditorScreenViewModel) {
            current = model
        }
    }
}
