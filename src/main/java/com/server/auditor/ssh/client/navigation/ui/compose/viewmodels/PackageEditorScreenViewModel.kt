package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the package editor screen to the SnippetPackageEditorScreen fragment it hosts: the top
 * bar's save goes to the fragment as ComposeAction.Save; the fragment reports the save button
 * state, unsaved changes and the saved package back.
 */
class PackageEditorScreenViewModel :
    FragmentWrapperViewModel<PackageEditorScreenViewModel.PackageCreationComposeActionResult, PackageEditorScreenViewModel.ComposeAction>() {

    private var inPanel = false

    private val _isSaveEnabled = MutableStateFlow(false)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()

    private val _hasUnsavedChanges = MutableStateFlow(false)
    val hasUnsavedChanges: StateFlow<Boolean> = _hasUnsavedChanges.asStateFlow()

    private val snippetActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)

    /** Changes to the package's snippet list reported by the fragment. */
    val snippetActions: Flow<FragmentAction> = snippetActionChannel.receiveAsFlow()

    fun setInPanel(inPanel: Boolean) {
        this.inPanel = inPanel
    }

    fun isInPanel(): Boolean = inPanel

    fun updateSaveButton(isEnabled: Boolean) {
        _isSaveEnabled.value = isEnabled
    }

    fun updateHasUnsavedChanges(hasUnsavedChanges: Boolean) {
        _hasUnsavedChanges.value = hasUnsavedChanges
    }

    fun sendFragmentAction(action: FragmentAction) {
        snippetActionChannel.trySend(action)
    }

    fun sendComposeAction(action: PackageEditorComposeAction) {
        when (action) {
            PackageEditorComposeAction.OnSavePackageChanges -> sendComposeAction(ComposeAction.Save)
        }
    }

    /** The package is saved: a new one is handed to the caller, an edited one closes the editor. */
    fun onPackageSaved(packageId: Long, isNew: Boolean) {
        _hasUnsavedChanges.value = false
        sendFragmentAction(
            if (isNew) {
                PackageCreationComposeActionResult.OnPackageCreatedSuccessfully(packageId)
            } else {
                PackageCreationComposeActionResult.OnFinishScreen
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        if (activeInstance == this) activeInstance = null
    }

    sealed interface ComposeAction {
        data object Save : ComposeAction
    }

    sealed interface PackageEditorComposeAction {
        data object OnSavePackageChanges : PackageEditorComposeAction
    }

    sealed interface PackageCreationComposeActionResult {
        data object OnFinishScreen : PackageCreationComposeActionResult
        data class OnPackageCreatedSuccessfully(val packageId: Long) : PackageCreationComposeActionResult
    }

    sealed interface FragmentAction {
        data class RemoveSnippet(val position: Long) : FragmentAction
        data object ShowEmptyList : FragmentAction
    }

    companion object {
        private var activeInstance: PackageEditorScreenViewModel? = null

        /** The model of the editor on show, found by the fragment it hosts. */
        fun getInstance(): PackageEditorScreenViewModel? = activeInstance

        fun setActiveInstance(model: PackageEditorScreenViewModel) {
            activeInstance = model
        }
    }
}
