package app.tags

import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.models.Host

/** Tag text of a host for the hosts list search. */
class TagsHelper {

    /**
     * The titles of the tags linked to host (through tagHosts), separated by spaces, for the
     * search to look for searchWords in.
     */
    fun buildSearchText(
        host: Host,
        tagHosts: List<TagHostDBModel>,
        tags: List<TagDBModel>,
        vararg searchWords: String,
    ): StringBuilder {
        val tagIds = tagHosts.filter { it.hostId == host.id }.map { it.tagId }.toSet()
        val text = StringBuilder()
        tags.filter { it.idInDatabase in tagIds }.forEach { text.append(it.title).append(' ') }
        return text
    }
}
