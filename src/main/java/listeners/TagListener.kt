package listeners

import com.server.auditor.ssh.client.database.models.TagDBModel

/** Hears the tag list: a tag added or changed, and the selection after each change. */
interface TagListener {
    fun onTagCreated(tag: TagDBModel)

    fun onTagUpdated(tag: TagDBModel)

    fun onSelectionChanged(list: MutableList<TagDBModel>)
}
