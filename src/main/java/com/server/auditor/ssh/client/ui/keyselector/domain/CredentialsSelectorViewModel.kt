/*
 * Drives the key picker. It loads all keys not marked deleted on the IO dispatcher, then builds
 * the shown list from the current search query and sort mode, and publishes the list with a
 * Loading, Empty or Content state. Clicks become CredentialsFragmentActions sent through
 * fragmentActions: a picked key id, a keychain route, or a request to open an import screen or the
 * certificate feature screen. Subscription, team and strong-biometric availability are read into
 * flows at creation and whenever updateDataAboutActiveSubscription is called. Certificate paste
 * and import go ahead only with premium features; otherwise the certificate feature screen opens.
 */
package com.server.auditor.ssh.client.ui.keyselector.domain

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import android.content.Intent
import androidx.biometric.BiometricManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import app.keychain.ClipboardHelper
import app.keys.SshKeyItem
import com.valmenex.termius.libtermius.Keygen
import app.keyselector2.ImportCertificateUseCase
import app.keyselector2.ImportSshKeyUseCase
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainActionFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sorting.SnippetSortType
import java.util.UUID

/**
 * The key picker: lists the stored keys (searched and sorted), hands back the picked one, and
 * opens the screens that make a new key or certificate (paste, import, generate, biometric,
 * FIDO2). Certificates are for Pro accounts; others get the upgrade screen.
 */
class CredentialsSelectorViewModel(
    private val identityId: Long?,
    private val importSshKey: ImportSshKeyUseCase,
    private val importCertificate: ImportCertificateUseCase,
) : ViewModel() {
    /**
     * InitialState means nothing has been typed; applyFilter treats it like an empty query.
     */
    sealed class SearchState {
        object InitialState : SearchState()
        data class QueryState(val query: TextFieldValue) : SearchState()
    }

    sealed class UIClicksActions {
        object OnGenerateNewSshKeyClicked : UIClicksActions()
        object OnPasteSshKeyClicked : UIClicksActions()
        object OnImportSshKeyClicked : UIClicksActions()
        object OnNewBiometricKeyClicked : UIClicksActions()
        object OnNewFidoKeyClicked : UIClicksActions()
        object OnPasteCertificateClicked : UIClicksActions()
        object OnImportCertificateClicked : UIClicksActions()
        object OnUpgradeToProForCertificateRequested : UIClicksActions()
    }

    /**
     * Initial lasts only until the constructor's reload sets Loading. Empty is used only when a
     * non-empty query matches nothing, so a store with no keys and no query still shows Content.
     */
    sealed class KeyPickerUiState {
        object Initial : KeyPickerUiState()
        object Loading : KeyPickerUiState()
        object Empty : KeyPickerUiState()
        object Content : KeyPickerUiState()
    }

    data class SshKeysData(val items: List<SshKeyItem> = emptyList())

    /**
     * One-off outcomes for the host. OnSshKeyPickerResult returns the chosen key's id, and
     * OnNavigateToRoute wraps a keychain route of any type.
     */
    sealed class CredentialsFragmentActions {
        data class OnSshKeyPickerResult(val sshKeyId: Long) : CredentialsFragmentActions()
        data class OnNavigateToRoute<T : Any>(val route: T) : CredentialsFragmentActions()
        object OnOpenKeyImportScreen : CredentialsFragmentActions()
        object OnOpenCertificateImportScreen : CredentialsFragmentActions()
        object OnOpenCertificateFeatureScreen : CredentialsFragmentActions()
    }

    val fragmentActions = KeychainActionFlow<CredentialsFragmentActions>()

    private val _uiState = MutableStateFlow<KeyPickerUiState>(KeyPickerUiState.Initial)
    val uiState: StateFlow<KeyPickerUiState> = _uiState

    private val _searchState = MutableStateFlow<SearchState>(SearchState.InitialState)
    val searchState: StateFlow<SearchState> = _searchState

    private val _selectSshKeySortingMode = MutableStateFlow(SnippetSortType.ByNameAscending)
    val selectSshKeySortingMode: StateFlow<SnippetSortType> = _selectSshKeySortingMode

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector

    private val _filteredSshKeyItems = MutableStateFlow(SshKeysData())
    val filteredSshKeyItems: StateFlow<SshKeysData> = _filteredSshKeyItems

    private val _isUserHasActiveSubscription = MutableStateFlow(false)
    val isUserHasActiveSubscription: StateFlow<Boolean> = _isUserHasActiveSubscription

    private val _isUserHasTeam = MutableStateFlow(false)
    val isUserHasTeam: StateFlow<Boolean> = _isUserHasTeam

    private val _isBiometricKeyGenerationAvailable = MutableStateFlow(false)
    val isBiometricKeyGenerationAvailable: StateFlow<Boolean> = _isBiometricKeyGenerationAvailable

    private val _vaultName = MutableStateFlow<String?>(null)
    val vaultName: StateFlow<String?> = _vaultName

    /**
     * Unfiltered snapshot from the last load; search and sort changes reuse it without reading the
     * database again.
     */
    private var allKeys: List<SshKeyDBModel> = emptyList()
    /**
     * One random id per view model, passed into every route opened through navigate so those
     * screens share it.
     */
    private val funnelId = UUID.randomUUID().toString()

    init {
        // reload sets Loading before launching, so after construction the state is already Loading
        // rather than Initial.
        reload()
        updateDataAboutActiveSubscription()
    }

    /** Loads the stored keys again and shows them through the current search and sort. */
    fun reload() {
        // Set synchronously, so the UI shows Loading until applyFilter replaces it.
        _uiState.value = KeyPickerUiState.Loading
        viewModelScope.launch {
            // Only the database read runs on IO; applyFilter runs afterwards on viewModelScope's
            // main dispatcher.
            allKeys = withContext(Dispatchers.IO) {
                SshKeyDBAdapter().itemListWhichNotDeleted
            }
            applyFilter()
        }
    }

    private fun applyFilter() {
        // Example: the query "Prod" matches the labels "prod-db" and "MyProd" because case is
        // ignored. A null label counts as empty text and matches only an empty query.
        val query = (searchState.value as? SearchState.QueryState)?.query?.text.orEmpty()
        val found = allKeys.filter { query.isEmpty() || it.label.orEmpty().contains(query, ignoreCase = true) }
        val sorted = when (selectSshKeySortingMode.value) {
            // Labels are compared lowercased, so "alpha" sorts before "Beta". The date orders sort
            // by idInDatabase.
            SnippetSortType.ByNameAscending -> found.sortedBy { it.label.orEmpty().lowercase() }
            SnippetSortType.ByNameDescending -> found.sortedByDescending { it.label.orEmpty().lowercase() }
            SnippetSortType.ByDateAscending -> found.sortedBy { it.idInDatabase }
            SnippetSortType.ByDateDescending -> found.sortedByDescending { it.idInDatabase }
        }
        _filteredSshKeyItems.value = SshKeysData(sorted.map { SshKeyItem(it) })
        // Example: with no keys and no query the state is Content with an empty list; a query "x"
        // that matches nothing gives Empty.
        _uiState.value = if (sorted.isEmpty() && query.isNotEmpty()) KeyPickerUiState.Empty else KeyPickerUiState.Content
    }

    fun onSshKeyClicked(sshKeyId: Long) {
        // Only reports the id; the host decides what to do with the picked key.
        fragmentActions.send(CredentialsFragmentActions.OnSshKeyPickerResult(sshKeyId))
    }

    fun updateSortingType(type: SnippetSortType) {
        // Set before applyFilter runs, because applyFilter reads the sort mode from the flow.
        _selectSshKeySortingMode.value = type
        applyFilter()
    }

    fun updateSortTypeSelectorVisibility(visible: Boolean) {
        _showSortTypeSelector.value = visible
    }

    fun updateSearchState(state: SearchState) {
        // Set before applyFilter runs, because applyFilter reads the query from the flow.
        _searchState.value = state
        applyFilter()
    }

    /** The "new key" button opened; nothing is counted in this build. */
    fun onSendNewKeyButtonPressedEvent() = Unit

    fun updateDataAboutActiveSubscription() {
        val storage = TermiusStorage.getInstance()
        _isUserHasActiveSubscription.value = storage.hasPremiumFeatures()
        _isUserHasTeam.value = storage.isTeamAccount()
        // runCatching turns any failure of the biometric check into false. Only BIOMETRIC_SUCCESS
        // for strong biometrics counts as available.
        _isBiometricKeyGenerationAvailable.value = runCatching {
            BiometricManager.from(TermiusApplication.getAppContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        }.getOrDefault(false)
    }

    /**
     * Every route goes out wrapped in OnNavigateToRoute for the host to follow.
     */
    private fun navigate(route: Any) = fragmentActions.send(CredentialsFragmentActions.OnNavigateToRoute(route))

    fun onNewBiometricKeyClick() = navigate(KeychainNavGraphRoute.GenerateBiometricKeyRoute(funnelId, null, true))

    fun onNewFidoKeyClick() = navigate(KeychainNavGraphRoute.GenerateFidoKeyRoute(funnelId, null, true))

    fun onGenerateNewSshKeyClicked(selectedSshKeyId: Long?) = navigate(KeychainNavGraphRoute.GenerateSshKeyRoute(funnelId, null, true))

    /** The key on the clipboard opens in the editor, with its public key when it is not encrypted. */
    fun onPasteSshKeyClicked() = clipboardText().let { key ->
        val publicKey = if (Keygen.validatePrivateKeyFormat(key) && !Keygen.checkPrivateKeyEncrypted(key)) {
            // The public key is derived with an empty passphrase, which is why encrypted keys are
            // excluded above. A null result becomes an empty string. Example: a valid unencrypted
            // key opens with its public key filled in, while an encrypted or unrecognised one
            // opens with an empty public key.
            Keygen.generatePublicFromPrivate(key, "").orEmpty()
        } else ""
        // The clipboard text goes in the private-key position and the derived public key right
        // after it, in the same order the import route fills from the key model.
        navigate(KeychainNavGraphRoute.EditSshKeyRoute(0L, "paste_key_action", "", "", key, publicKey, "", null, funnelId, true))
    }

    /**
     * Reads the clipboard on each call, so the text used is whatever is on the clipboard at click
     * time.
     */
    private fun clipboardText() = ClipboardHelper(ServiceLocator.INSTANCE.clipboardManager).pasteText()

    fun onImportSshKeyClicked() = fragmentActions.send(CredentialsFragmentActions.OnOpenKeyImportScreen)

    fun onPasteCertificateClicked() = certificateAction {
        // The clipboard text goes in the certificate position, with all key fields empty.
        navigate(KeychainNavGraphRoute.EditSshKeyRoute(0L, "paste_certificate_action", "", "", "", "", clipboardText(), null, funnelId, true))
    }

    fun onImportCertificateClicked() = certificateAction {
        fragmentActions.send(CredentialsFragmentActions.OnOpenCertificateImportScreen)
    }

    fun onCertificateFeatureScreenRequested() = fragmentActions.send(CredentialsFragmentActions.OnOpenCertificateFeatureScreen)

    private fun certificateAction(action: () -> Unit) {
        // Uses the subscription flag as last stored; updateDataAboutActiveSubscription refreshes
        // it.
        if (isUserHasActiveSubscription.value) action() else onCertificateFeatureScreenRequested()
    }

    /** Opens the read key in the key editor, to be saved there. */
    fun handleSshKeyImportResult(intent: Intent) {
        // A result without a uri means nothing was picked, and nothing happens.
        val uri = intent.data ?: return
        viewModelScope.launch {
            // A null import result ends quietly, with no navigation.
            val data = importSshKey(uri) ?: return@launch
            val key = data.sshKeyDBModel
            // Fields missing from the imported key model become empty strings, and the certificate
            // from the import is passed along with them.
            navigate(
                KeychainNavGraphRoute.EditSshKeyRoute(
                    0L, "import_key_action", key?.label ?: "", key?.passphrase ?: "", key?.privateKey ?: "",
                    key?.publicKey ?: "", data.certificate, null, funnelId, true
                )
            )
        }
    }

    fun handleCertificateImportResult(intent: Intent) {
        // A result without a uri means nothing was picked, and nothing happens.
        val uri = intent.data ?: return
        viewModelScope.launch {
            // A null import result ends quietly. Otherwise only the certificate is filled in,
            // using the same action name as a pasted certificate.
            val data = importCertificate(uri) ?: return@launch
            navigate(KeychainNavGraphRoute.EditSshKeyRoute(0L, "paste_certificate_action", "", "", "", "", data.certificate, null, funnelId, true))
        }
    }
}
