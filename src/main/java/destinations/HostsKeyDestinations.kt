/*
 * Adapts the hosts screen's destination calls to the keychain and known-host screens' own route
 * registrations. Several pass the controller and callbacks straight through. Others cast the
 * controller to r1_2, pass navigationSuiteType.description instead of the type, or wrap Kotlin
 * lambdas with compiled before handing them on. Each call adds routes to the NavGraphBuilder it
 * extends, so they take effect only inside the NavHost builder block that calls them.
 */
package destinations

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.r1_2
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen
import keychain.ComposeBiometricKeyGeneratorScreen
import keychain.ComposeSshCertificatePasteScreenKt
import keychain.ComposeSshKeyGeneratorScreenKt
import keychain.ComposeSshKeyPasteScreenKt
import keychain.WebAuthnKeyGeneratorScreenKt
import keychain.importSshKeyDestination
import keychain.registerEditBiometricKeyRoute
import keychain.registerEditMultiKeyRoute
import keychain.registerEditSshKeyRoute

/*
 * The keychain and known-host destinations that a host's editor opens in the hosts detail pane,
 * under the names the hosts screen imports; each hands on to the screen that registers its route.
 * The key export and share screens are outside the build: their destinations register nothing yet.
 */

fun NavGraphBuilder.registerKeyDetailsDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType) =
    registerEditBiometricKeyRoute(navController, {}, navigationSuiteType, {}, {})

/**
 * Supplies an empty lambda as the second argument and forwards onDataChanged and dismissDetailPane
 * in the last two places.
 */
fun NavGraphBuilder.registerKeyEditorDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = registerEditSshKeyRoute(navController, {}, navigationSuiteType, onDataChanged, dismissDetailPane)

fun NavGraphBuilder.registerIdentityEditorDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = registerEditMultiKeyRoute(navController, {}, navigationSuiteType, onDataChanged, dismissDetailPane)

/**
 * Called on the ComposeBiometricKeyGeneratorScreen class with this passed explicitly as the
 * builder.
 */
fun NavGraphBuilder.registerNewKeyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeBiometricKeyGeneratorScreen.registerGenerateRoute(this, navController, navigationSuiteType.description, onDataChanged, dismissDetailPane)

fun NavGraphBuilder.registerImportKeyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // The cast throws ClassCastException if the given controller is not an r1_2; dismissDetailPane
    // is passed unwrapped.
    ComposeSshKeyPasteScreenKt.registerPasteSshKeyRoute(this, navController as r1_2, navigationSuiteType.description, dismissDetailPane)
    // The key picker (SshKeySelectRoute) that the host and group editors open; it goes back to the editor.
    importSshKeyDestination(navController, navigationSuiteType, dismissDetailPane)
}

/**
 * Both callbacks are wrapped so the generator gets the function type it declares; each call of a
 * wrapper runs the original lambda.
 */
fun NavGraphBuilder.registerGenerateKeyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeSshKeyGeneratorScreenKt.registerGenerateSshKeyRoute(this, navController as r1_2, navigationSuiteType.description, compiled(onDataChanged), compiled(dismissDetailPane))

/**
 * Forwards every argument unchanged except navigationSuiteType, of which only its description is
 * passed.
 */
fun NavGraphBuilder.registerKnownHostsDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeKnownHostInfoViewScreen.registerViewKnownHostRoute(this, navController, navigationSuiteType.description, onDataChanged, dismissDetailPane)

/**
 * Only dismissDetailPane reaches the paste screen, wrapped in the same way as the generator's
 * callbacks.
 */
fun NavGraphBuilder.registerCertificateDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeSshCertificatePasteScreenKt.registerPasteSshCertificateRoute(this, navController as r1_2, navigationSuiteType.description, compiled(dismissDetailPane))

/**
 * Takes the controller without a cast and the callbacks as plain Kotlin lambdas.
 */
fun NavGraphBuilder.registerPasskeyDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = WebAuthnKeyGeneratorScreenKt.registerGenerateFidoKeyRoute(this, navController, navigationSuiteType.description, onDataChanged, dismissDetailPane)

fun NavGraphBuilder.registerKeyExportDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = Unit

/**
 * Unlike the other destinations it has no onDataChanged parameter, and its body evaluates to Unit.
 */
fun NavGraphBuilder.registerKeyShareDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = Unit

/** A callback as the compiled screens take it (st.Function0 returning dt.Unit). */
private fun compiled(callback: () -> Unit) = st.Function0<dt.Unit> {
    // Runs the wrapped lambda each time the returned Function0 is invoked.
    callback()
    // Returned as the wrapper's result to match its declared dt.Unit type.
    dt.Unit.a
}
