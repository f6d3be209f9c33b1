@file:JvmName("KeySelectorCalls")

package app.keyselector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel
import sorting.SnippetSortType

// Kotlin's form of the key picker's composables that this package holds as compiled Java
// (SelectBaseTopAppBarKt, KeySelectorActionsListKt, KeyItemToPickKt), under the names and
// parameter names the Kotlin screens call; each hands its arguments on in order.

/** The picker's top bar: back, search and sort, with the sort-type selector. */
@Composable
fun SelectBaseTopAppBar(
    onNavigateBack: () -> Unit,
    isSharedVault: Boolean,
    onSearchClick: () -> Unit,
    onSortClick: () -> Unit,
    sortingType: SnippetSortType,
    searchState: CredentialsSelectorViewModel.SearchState,
    onSearchStateChanged: (CredentialsSelectorViewModel.SearchState.QueryState) -> Unit,
    onCloseSearch: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingTypeChanged: (SnippetSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    SelectBaseTopAppBarKt.selectBaseTopAppBar(
        onNavigateBack, isSharedVault, onSearchClick, onSortClick, sortingType, searchState, onSearchStateChanged,
        onCloseSearch, showSortTypeSelector, onSortingTypeChanged, onDismissSortTypeSelector, currentComposer, 0, 0, 0,
    )
}

/** The action rows above the key list (new key, certificate, biometric and FIDO keys). */
@Composable
fun KeySelectorActionsList(
    isSharedVault: Boolean,
    isBiometricKeyGenerationAvailable: Boolean,
    onSearchOpenToggled: (Boolean) -> Unit,
    onSortOpenToggled: (Boolean) -> Unit,
    selectedSshKeyId: Long?,
    onUiClick: (CredentialsSelectorViewModel.UIClicksActions) -> Unit,
    isSearchOpen: Boolean,
    isSortOpen: Boolean,
    userHasActiveSubscription: Boolean,
    modifier: Modifier = Modifier,
) {
    KeySelectorActionsListKt.KeySelectorActionsList(
        modifier, isSharedVault, isBiometricKeyGenerationAvailable, onSearchOpenToggled, onSortOpenToggled,
        selectedSshKeyId, onUiClick, isSearchOpen, isSortOpen, userHasActiveSubscription, currentComposer, 0, 0,
    )
}

/** One key row of the picker; a click reports the row's key. */
@Composable
fun KeyItemToPick(
    isSharedVault: Boolean,
    sshKeyId: Long,
    title: String,
    type: String,
    onClick: () -> Unit,
    hasCertificate: Boolean,
    modifier: Modifier = Modifier,
) {
    KeyItemToPickKt.KeyItemToPick(
        isSharedVault, sshKeyId, title, type, { _: Long -> onClick() }, hasCertificate, modifier, currentComposer, 0, 0,
    )
}
