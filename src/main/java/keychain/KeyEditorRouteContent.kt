/*
 * Connects the key editor screen to the navigation controller. KeyEditorRouteContent fills the
 * screen from the route and maps each of its callbacks to one of the private helpers below.
 * Leaving pops the back stack when there is an entry to return to, and otherwise calls
 * dismissDetailPane. A created key is first written into the previous entry's saved state so that
 * screen can read it after the pop.
 */
package keychain

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose

/**
 * Renders the biometric key editor for the given route and wires up its navigation callbacks.
 */
@Composable
internal fun KeyEditorRouteContent(
    route: KeychainNavGraphRoute.EditBiometricKeyRoute,
    navigationSuiteType: NavigationSuiteType,
    onEditingIdChanged: (Int?) -> Unit,
    navController: NavHostController,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
    pasteResult: CertificatePasteScreen.PasteCertificateResultData?,
    pasteCancelled: Boolean?,
    hostId: Long?
) {
    // isInPanel is true only for NavigationDrawer, which switches the bar color and the back icon.
    // The host selector callback sends its first value as hostId and its second as sshKeyId.
    ComposeBiometricKeyEditorScreen(
        id = route.id,
        onEditingIdChanged = onEditingIdChanged,
        label = route.label,
        funnelId = route.funnelId,
        publicKey = route.publicKey,
        dateTime = route.dateTime,
        certificate = route.certificate,
        isFromPicker = route.isFromPicker,
        isInPanel = navigationSuiteType == NavigationSuiteType.NavigationDrawer,
        modifier = Modifier.fillMaxWidth(),
        onBackClick = {
            navigateBackOrPop(
                navController = navController,
                onDone = dismissDetailPane
            )
        },
        onDataChanged = onDataChanged,
        onSshKeyCreatedForSelector = { keyId ->
            saveSelectedKeyAndPop(
                navController = navController,
                onDone = dismissDetailPane,
                keyId = keyId
            )
        },
        onNavigateToPasteCertificate = { certificate ->
            navigateToPasteCertificate(
                navController = navController,
                route = route,
                certificate = certificate
            )
        },
        onNavigateToHostSelector = { keyId, hostId ->
            navigateToKeyHostSelector(
                navController = navController,
                hostId = keyId,
                hostIdValue = hostId
            )
        },
        pasteResult = pasteResult,
        pasteCancelled = pasteCancelled,
        selectedHostIds = hostId
    )
}

/**
 * With no previous entry, nothing is popped and onDone runs instead.
 */
private fun navigateBackOrPop(navController: NavHostController, onDone: () -> Unit) {
    if (navController.previousBackStackEntry != null) {
        navController.popBackStack()
    } else {
        onDone()
    }
}

private fun saveSelectedKeyAndPop(
    navController: NavHostController,
    onDone: () -> Unit,
    keyId: Long
) {
    // The key id and SelectPurpose.SSH are stored on the entry below this one, for that screen to
    // read after the pop. If there is no such entry, nothing is stored and onDone runs.
    navController.previousBackStackEntry?.savedStateHandle?.apply {
        set("selected_ssh_key_id", keyId)
        set("selected_ssh_key_purpose", SelectPurpose.SSH)
    }

    if (navController.previousBackStackEntry != null) {
        navController.popBackStack()
    } else {
        onDone()
    }
}

private fun navigateToPasteCertificate(
    navController: NavHostController,
    route: KeychainNavGraphRoute.EditBiometricKeyRoute,
    certificate: String
) {
    // The paste screen gets the current certificate text and the route's isFromPicker flag.
    navController.navigate(
        KeychainNavGraphRoute.PasteSshCertificateRoute(certificate, route.isFromPicker)
    )
}

private fun navigateToKeyHostSelector(
    navController: NavHostController,
    hostId: Long?,
    hostIdValue: Long
) {
    // hostId may be null; hostIdValue is sent as sshKeyId.
    navController.navigate(
        route = KeychainNavGraphRoute.KeyHostSelectorRoute(
            hostId,
            sshKeyId = hostIdValue
        )
    )
}
