package keychain

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.r1_2
import app.keyselector3.registerSshKeySelectRoute

/*
 * The keychain's detail destinations (the editors and generators that open beside the list) and
 * its "+" sheets, under the names the keychain screen uses; each hands on to the screen that
 * registers or draws it.
 */

/** The identity and multi-key editors. */
fun NavGraphBuilder.identityEditorDestination(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    registerEditIdentityRoute(navController, onEditingIdChanged, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerEditMultiKeyRoute(navController, { onEditingIdChanged(it) }, navigationSuiteType, onDataChanged, dismissDetailPane)
}

/** The SSH key editor. */
fun NavGraphBuilder.sshKeyEditorDestination(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = registerEditSshKeyRoute(navController, { onEditingIdChanged(it?.toLong()) }, navigationSuiteType, onDataChanged, dismissDetailPane)

/** The biometric key editor, where a certificate is attached to a biometric key. */
fun NavGraphBuilder.certificateEditorDestination(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = registerEditBiometricKeyRoute(navController, { onEditingIdChanged(it?.toLong()) }, navigationSuiteType, onDataChanged, dismissDetailPane)

fun NavGraphBuilder.biometricKeyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeBiometricKeyGeneratorScreen.registerGenerateRoute(this, navController, navigationSuiteType.description, onDataChanged, dismissDetailPane)

fun NavGraphBuilder.fidoKeyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = WebAuthnKeyGeneratorScreenKt.registerGenerateFidoKeyRoute(this, navController, navigationSuiteType.description, onDataChanged, dismissDetailPane)

fun NavGraphBuilder.pasteSshKeyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeSshKeyPasteScreenKt.registerPasteSshKeyRoute(this, navController as r1_2, navigationSuiteType.description, dismissDetailPane)

fun NavGraphBuilder.generateSshKeyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeSshKeyGeneratorScreenKt.registerGenerateSshKeyRoute(this, navController as r1_2, navigationSuiteType.description, compiled(onDataChanged), compiled(dismissDetailPane))

/** The key picker, from which a key is imported, pasted or generated. */
fun NavGraphBuilder.importSshKeyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = registerSshKeySelectRoute(navController, navigationSuiteType) {
    // The picker opens over an editor, to which it goes back; opened alone, it closes the pane.
    if (navController.previousBackStackEntry != null) navController.popBackStack() else dismissDetailPane()
}

fun NavGraphBuilder.pasteSshCertificateDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeSshCertificatePasteScreenKt.registerPasteSshCertificateRoute(this, navController as r1_2, navigationSuiteType.description, dismissDetailPane)

/** The identity picker, where an imported certificate's key is given to an identity. */
fun NavGraphBuilder.importSshCertificateDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = registerIdentitySelectRoute(navController, navigationSuiteType)

/** The host picker that installs a key's public key on a host. */
fun NavGraphBuilder.hostKeyEditorDestination(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    ComposeSshKeyHostSelectorScreenKt.registerKeyHostSelectorRoute(this, navController, navigationSuiteType.description, compiled(onDataChanged), compiled(dismissDetailPane))
    registerKeyHostExporterRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
}

/** A callback as the compiled screens take it (st.Function0 returning dt.Unit). */
private fun compiled(callback: () -> Unit) = st.Function0<dt.Unit> {
    callback()
    dt.Unit.a
}

/** The keychain's "+" sheet (identity, key, certificate, biometric and FIDO2 key). */
@Composable
fun AddEntityActionsSheet(
    hideIdentityItem: Boolean,
    isBiometricKeyAvailable: Boolean,
    isFidoKeyAvailable: Boolean,
    isCertificateAvailable: Boolean,
    navigationSuiteType: NavigationSuiteType,
    onDismissAddEntityClick: () -> Unit,
    onNewIdentityClick: () -> Unit,
    onNewBiometricKeyClick: () -> Unit,
    onNewFidoKeyClick: () -> Unit,
    onNewSshKeyClick: () -> Unit,
    onPasteSshKeyClick: () -> Unit,
    onPasteSshCertificateClick: () -> Unit,
    onGenerateSshKeyClick: () -> Unit,
    onImportSshKeyClick: () -> Unit,
    onImportSshCertificateClick: () -> Unit,
    onNewCertificateClick: () -> Unit,
    onNewCertificatePromoClick: () -> Unit,
    innerPaddings: PaddingValues,
) = KeychainAddComposablesKt.keychainAddEntityActions(
    hideIdentityItem, isBiometricKeyAvailable, isFidoKeyAvailable, isCertificateAvailable, navigationSuiteType.description,
    onDismissAddEntityClick, onNewIdentityClick, onNewBiometricKeyClick, onNewFidoKeyClick, onNewSshKeyClick, onPasteSshKeyClick,
    onPasteSshCertificateClick, onGenerateSshKeyClick, onImportSshKeyClick, onImportSshCertificateClick, onNewCertificateClick,
    onNewCertificatePromoClick, innerPaddings, currentComposer, 0, 0, 0,
)

/** The new-key sheet: paste, generate or import a key. */
@Composable
fun AddSshKeyActionsSheet(
    onDismissRequest: () -> Unit,
    onPasteSshKeyClick: () -> Unit,
    onGenerateSshKeyClick: () -> Unit,
    onImportSshKeyClick: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        TextButton(onClick = onPasteSshKeyClick) { Text("Paste key") }
        TextButton(onClick = onGenerateSshKeyClick) { Text("Generate key") }
        TextButton(onClick = onImportSshKeyClick) { Text("Import key") }
    }
}

/** The new-certificate sheet: paste or import a certificate. */
@Composable
fun AddSshCertificateActionsSheet(
    onDismissRequest: () -> Unit,
    onPasteSshCertificateClick: () -> Unit,
    onImportSshCertificateClick: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        TextButton(onClick = onPasteSshCertificateClick) { Text("Paste certificate") }
        TextButton(onClick = onImportSshCertificateClick) { Text("Import certificate") }
    }
}
