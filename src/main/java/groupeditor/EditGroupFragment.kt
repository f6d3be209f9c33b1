package groupeditor

import android.os.Bundle
import app.di.AppComponents
import com.server.auditor.ssh.client.database.models.GroupDBModel

/** The group editor for the stored group "edit_group_model_id". */
class EditGroupFragment : GroupEditorFragment() {

    override fun loadGroup(arguments: Bundle): GroupDBModel? =
        AppComponents.getInstance().getGroupDBAdapter().getItemByLocalId(arguments.getLong("edit_group_model_id"))
}
