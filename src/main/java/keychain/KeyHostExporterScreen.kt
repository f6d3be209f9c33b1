package keychain

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.di.AppComponents
import app.keys.transfer.PublicKeyInstaller
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import ui.compose.components.TabletPanelWrapper

/**
 * The last step of "Export to host": the host picker hands over a key and a host, and this
 * destination installs the key's public key on that host, telling how it went. Done closes the
 * pane, back to the list; a key installed counts as changed data.
 */
fun NavGraphBuilder.registerKeyHostExporterRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    composable<KeychainNavGraphRoute.KeyHostExporterRoute> { entry ->
        val route = entry.toRoute<KeychainNavGraphRoute.KeyHostExporterRoute>()
        TabletPanelWrapper(navigationSuiteType) {
            // Done returns to the list, past the host picker.
            KeyHostExporterScreen(route.key, route.host, onDataChanged) { dismissDetailPane() }
        }
    }
}

@Composable
fun KeyHostExporterScreen(keyId: Long, hostId: Long, onDataChanged: () -> Unit, onDone: () -> Unit) {
    val key = remember(keyId) { AppComponents.getInstance().getSshKeyDBAdapter().getItemByLocalId(keyId) }
    val host = remember(hostId) { AppComponents.getInstance().getHostRepository().getHost(hostId) }
    val status = remember(keyId, hostId) { mutableStateOf("Installing the public key…") }
    LaunchedEffect(keyId, hostId) {
        if (key == null || host == null) {
            status.value = "The key or the host is gone"
            return@LaunchedEffect
        }
        PublicKeyInstaller().install(host, key.publicKey, object : PublicKeyInstaller.Callback {
            override fun onInstalled() {
                status.value = "The public key is installed on ${host.host}"
                onDataChanged()
            }

            override fun onFailed(message: String) {
                status.value = "Could not install the public key: $message"
            }
        })
    }
    Column {
        Text("Export ${key?.label.orEmpty()} to ${host?.alias ?: host?.host.orEmpty()}")
        Text(status.value)
        TextButton(onClick = onDone) { Text("Done") }
    }
}
