package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel

/** Makes the team vault onboarding's view model, signed in or not as the app's storage says. */
class SetupTeamVaultOnboardingViewModelFactory(
    private val typedEntityIdentifiers: List<TypedEntityIdentifier>,
    private val analyticsFunnelId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SetupTeamVaultOnboardingViewModel(typedEntityIdentifiers, analyticsFunnelId) {
            TermiusStorage.getInstance().isLoggedIn
        } as T
}
