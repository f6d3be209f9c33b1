package viewmodelfactories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel

/** Makes the view model of the team vault set-up's sharing step from its navigation arguments. */
class SetupTeamVaultEntitiesToShareScreenViewModelFactory(
    private val setupData: Array<TypedEntityIdentifier>,
    private val setupOptions: Int,
    private val setupSource: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SetupTeamVaultEntitiesToShareScreenViewModel(setupData.toList(), setupOptions, setupSource) as T
}
