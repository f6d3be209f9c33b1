/*
 * Drives the tag manager screen. It reads and writes tags through a TagsRepository built from four
 * adapters taken from AppComponents, and checks each tag's encryptedWith value with a
 * VaultSyncChecker before selecting or confirming the tag. Every public method launches in
 * presenterScope and answers only through viewState calls. addTag and renameTag work on the tag
 * list the caller passes in, not on stored state, and loadTags only forwards initialTags.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.TagsManagerView
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.fragments.editors.base.TagsRepository
import app.di.AppComponents
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.lorrerex.VaultRepository
import app.vault.selector.VaultSyncChecker

class TagsManagerScreenPresenter(
    private val initialTags: List<Long>
) : MvpPresenter<TagsManagerView>() {

    private val keyChecker: VaultSyncChecker = VaultSyncChecker(VaultRepository.getInstance())
    
    private val tagRepository: TagsRepository = TagsRepository(
        AppComponents.getInstance().getTagHostDBAdapter(),
        AppComponents.getInstance().getTagDBAdapter(),
        AppComponents.getInstance().getTagHostApiAdapter(),
        AppComponents.getInstance().getTagApiAdapter()
    )

    /**
     * Fetches every tag from the repository inside the coroutine and hands them to the view
     * together with initialTags, unchanged.
     */
    fun loadTags() {
        presenterScope.launch {
            viewState.showTags(
                tagRepository.getAllTags(),
                initialTags
            )
        }
    }

    fun showEmptyState() {
        presenterScope.launch {
            viewState.showEmptyState()
        }
    }

    fun selectTag(tagDBModel: TagDBModel?, tagPosition: Int) {
        presenterScope.launch {
            // A null tag ends the call with no view callback, so the view gets neither a selection
            // nor an error.
            if (tagDBModel == null) return@launch
            
            val encryptedWith = tagDBModel.encryptedWith
            val needsVaultSync = keyChecker.needsVaultSync(encryptedWith)
            
            // Only a true result from needsVaultSync saves and selects the tag. A false result
            // shows the key error, and nothing is saved.
            if (needsVaultSync) {
                tagRepository.saveTag(tagDBModel)
                viewState.onTagSelected(tagDBModel, tagPosition)
            } else {
                viewState.showKeyUnavailableError()
            }
        }
    }

    /**
     * Runs the same check as selectTag but writes nothing to the repository.
     */
    fun verifyTagKey(tagDBModel: TagDBModel?) {
        presenterScope.launch {
            if (tagDBModel == null) return@launch
            
            val encryptedWith = tagDBModel.encryptedWith
            val needsVaultSync = keyChecker.needsVaultSync(encryptedWith)
            
            if (needsVaultSync) {
                viewState.onTagKeyVerified(tagDBModel)
            } else {
                viewState.showKeyUnavailableError()
            }
        }
    }

    fun addTag(
        tagName: String,
        tags: List<TagDBModel>
    ) {
        presenterScope.launch {
            val updatedTags = tags.toMutableList()
            // Titles match by exact, case-sensitive equality. For example, with tags prod and dev,
            // adding prod creates nothing, yet updateTags and onTagSaved still fire with the list
            // unchanged.
            val existingTag = updatedTags.firstOrNull { it.title == tagName }
            
            if (existingTag == null) {
                updatedTags += tagRepository.createTag(tagName)
            }
            
            viewState.updateTags(updatedTags)
            viewState.onTagSaved()
        }
    }

    fun renameTag(
        tagName: String,
        tags: List<TagDBModel>,
        tagToEdit: TagDBModel
    ) {
        presenterScope.launch {
            val existingTag = tags.firstOrNull { it.title == tagName }
            // Any tag that already holds the new title stops the rename silently, and that
            // includes tagToEdit itself: renaming dev to dev sends no callback.
            if (existingTag != null) return@launch
            
            // The caller's object is changed in place, so any list holding it shows the new title
            // too.
            tagToEdit.title = tagName
            tagRepository.updateTag(tagToEdit)
            
            viewState.onTagRenamed(tagToEdit)
            viewState.onTagSaved()
        }
    }

}
