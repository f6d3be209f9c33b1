package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.f1_2
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultSuccessViewModel

/** Makes the team vault set-up's success view model from the screen's arguments (the name the screen calls it by). */
class EntityIdMapper(
    private val invitedMembersCount: Int,
    private val sharedEntities: List<SetupTeamVaultShareEntitiesSectionType>,
) : f1_2.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SetupTeamVaultSuccessViewModel(invitedMembersCount, sharedEntities) as T
}
