package com.server.auditor.ssh.client.fragments.editors.base

import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads and writes tags for the tags picker; writes go through the API adapters, which sync. */
class TagsRepository(
    private val tagHostDBAdapter: TagHostDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
    private val tagHostApiAdapter: ApiAdapterAbstract<TagHostDBModel>,
    private val tagApiAdapter: ApiAdapterAbstract<TagDBModel>,
) {

    suspend fun getAllTags(): List<TagDBModel> = withContext(Dispatchers.IO) {
        tagDBAdapter.getItemListWhichNotDeleted()
    }

    suspend fun saveTag(tag: TagDBModel) = withContext(Dispatchers.IO) {
        tagApiAdapter.putItem(tag)
    }

    suspend fun updateTag(tag: TagDBModel) = withContext(Dispatchers.IO) {
        tagApiAdapter.putItem(tag)
    }

    /** A new personal tag with this title, stored with its new id. */
    suspend fun createTag(title: String): TagDBModel = withContext(Dispatchers.IO) {
        val tag = TagDBModel(title)
        tag.idInDatabase = tagApiAdapter.postItem(tag)
        tag
    }
}
