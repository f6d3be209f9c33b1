package groupeditor

import android.os.Bundle
import com.server.auditor.ssh.client.database.models.GroupDBModel

/** The group editor for a new group; "group_id" is its parent group, if any. */
class NewGroupFragment : GroupEditorFragment() {

    override fun loadGroup(arguments: Bundle): GroupDBModel? = null

    override fun initialParentGroupId(arguments: Bundle): Long? =
        if (arguments.containsKey("group_id")) arguments.getLong("group_id") else null

    override fun initialEncryptedWith(arguments: Bundle): Long? =
        if (arguments.containsKey("parent_group_encrypted_with")) arguments.getLong("parent_group_encrypted_with") else null
}
