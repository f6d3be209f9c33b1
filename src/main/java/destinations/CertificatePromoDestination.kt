/*
 * Registers a detail-pane destination, keyed by the serializable CertificatePromoRoute object. It
 * shows a fixed title, a line of text and a Close button that calls dismissDetailPane.
 */
package destinations

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable

/** The detail pane's note that SSH certificates come with a paid plan. */
@Serializable
data object CertificatePromoRoute

fun NavGraphBuilder.certificatePromoDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // The type parameter makes navigating to CertificatePromoRoute show this content, which is why
    // the route object carries kotlinx serialization.
    composable<CertificatePromoRoute> {
        Column {
            Text("SSH certificates")
            Text("Sign in to hosts with SSH certificates.")
            TextButton(onClick = dismissDetailPane) { Text("Close") }
        }
    }
}
