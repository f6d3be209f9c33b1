@file:JvmName("NavigationSuiteHostKt")

package navsuite

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable

/**
 * Hosts a keychain detail destination for the window's navigation suite. The pane layout of each
 * suite type is the scaffold's; the destination is handed the suite type (it draws as a panel in the drawer's).
 */
@Composable
@JvmName("NavigationSuiteHost")
fun NavigationSuiteHost(navigationSuiteType: NavigationSuiteType, content: @Composable (NavigationSuiteType) -> Unit) {
    content(navigationSuiteType)
}
