package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.database.models.TagDBModel
import moxy.MvpView

/**
 * The tags picker (TagsManagerFragment). The presenter speaks in its own words (showTags,
 * onTagSaved...); each of them is answered by the fragment's method named beside it.
 */
interface TagsManagerView : MvpView {
    fun onTagListLoaded(tagList: MutableList<TagDBModel>, initialSelectedItems: List<Long>)

    fun onTagsLoaded(tags: List<TagDBModel>)

    fun onTagEdited(editedTag: TagDBModel)

    fun onTagEditRequested(tagDBModel: TagDBModel)

    fun onTagRemoved(tagDBModel: TagDBModel, position: Int)

    fun onCreateTagRequested()

    fun onTagDialogDismissed()

    fun onNotEnoughPermissions()

    /** All stored tags, and the ids of those selected when the picker opened. */
    fun showTags(tags: List<TagDBModel>, initialTags: List<Long>) = onTagListLoaded(tags.toMutableList(), initialTags)

    /** The add button was pressed with no tag being edited: ask for a new tag's name. */
    fun showEmptyState() = onCreateTagRequested()

    /** A tap on a tag of a vault that the user may change: its selection flips. */
    fun onTagSelected(tag: TagDBModel, position: Int) {
        tag.isSelected = !tag.isSelected
        onTagEdited(tag)
    }

    /** A long press on a tag of a vault that the user may change: edit its name. */
    fun onTagKeyVerified(tag: TagDBModel) = onTagEditRequested(tag)

    fun showKeyUnavailableError() = onNotEnoughPermissions()

    fun updateTags(tags: List<TagDBModel>) = onTagsLoaded(tags)

    fun onTagRenamed(tag: TagDBModel) = onTagEdited(tag)

    fun onTagSaved() = onTagDialogDismissed()
}
