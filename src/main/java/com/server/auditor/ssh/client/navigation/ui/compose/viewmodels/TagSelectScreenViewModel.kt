package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The tag picker of a host: the tags chosen, and the create/rename sheet. The tag list fragment
 * (TagsManagerFragment) finds the attached instance, reports the selection and does the saving
 * when the sheet is confirmed (fabEventFlow).
 */
class TagSelectScreenViewModel : ViewModel() {

    /** The tag being created (existingTag null) or renamed in the sheet. */
    data class EditingTagModel(val tagName: String?, val existingTag: TagDBModel? = null) {
        val name: String
            get() = tagName.orEmpty()
    }

    sealed class Event {
        /** The sheet was confirmed with no name. */
        data object Empty : Event()

        /** Create (or rename) the tag info describes. */
        data class Tagged(val info: EditingTagModel) : Event()
    }

    private val _selectedTagIds = MutableStateFlow<List<Long>>(emptyList())
    val selectedTagIds: StateFlow<List<Long>> = _selectedTagIds.asStateFlow()

    private val _isShowCreateTagDialog = MutableStateFlow(false)
    val isShowCreateTagDialog: StateFlow<Boolean> = _isShowCreateTagDialog.asStateFlow()

    private val _editingTagModel = MutableStateFlow<EditingTagModel?>(null)
    val editingTagModel: StateFlow<EditingTagModel?> = _editingTagModel.asStateFlow()

    private val _errorMessageCreateTag = MutableStateFlow<String?>(null)
    val errorMessageCreateTag: StateFlow<String?> = _errorMessageCreateTag.asStateFlow()

    private val _showNotEnoughPermissionsDialog = MutableStateFlow(false)
    val showNotEnoughPermissionsDialog: StateFlow<Boolean> = _showNotEnoughPermissionsDialog.asStateFlow()

    private val fabEvents = Channel<Event>(Channel.BUFFERED)
    val fabEventFlow: Flow<Event> = fabEvents.receiveAsFlow()

    fun updateSelectedTags(tagIds: List<Long>) {
        _selectedTagIds.value = tagIds
    }

    private var chosenTagIds: List<Long>? = null

    /** The route's chosen tags start the selection once; taps on the list change it after. */
    fun updateChosenTags(tagIds: List<Long>) {
        if (tagIds != chosenTagIds) {
            chosenTagIds = tagIds
            updateSelectedTags(tagIds)
        }
    }

    /** The "+" button. */
    fun onFabClicked() {
        showCreateTagDialog()
    }

    /** An empty sheet, for a new tag. */
    fun showCreateTagDialog() {
        _editingTagModel.value = EditingTagModel(null)
        _errorMessageCreateTag.value = null
        _isShowCreateTagDialog.value = true
    }

    /** A long press on a tag: the sheet with its name, to rename it. */
    fun showTagEdit(tag: TagDBModel) {
        _editingTagModel.value = EditingTagModel(tag.title, tag)
        _errorMessageCreateTag.value = null
        _isShowCreateTagDialog.value = true
    }

    fun onConfirmCreateTag(name: String) {
        val editing = _editingTagModel.value ?: EditingTagModel(null)
        fabEvents.trySend(if (name.isBlank()) Event.Empty else Event.Tagged(editing.copy(tagName = name.trim())))
        dismissCreateTagDialog()
    }

    fun dismissCreateTagDialog() {
        _isShowCreateTagDialog.value = false
        _editingTagModel.value = null
    }

    fun showNotEnoughPermissionsToEditAlertDialog() {
        _showNotEnoughPermissionsDialog.value = true
    }

    fun dismissNotEnoughPermissionsDialog() {
        _showNotEnoughPermissionsDialog.value = false
    }

    override fun onCleared() {
        if (attached === this) attached = null
        super.onCleared()
    }

    companion object {
        private var attached: TagSelectScreenViewModel? = null

        /** Makes viewModel the one the tag list fragment works with. */
        fun attachTo(viewModel: TagSelectScreenViewModel) {
            attached = viewModel
        }

        fun instance(): TagSelectScreenViewModel? = attached
    }
}
