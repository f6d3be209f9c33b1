/*
 * Exposes the components navigation host in the common package, passing key and builder through
 * unchanged.
 */
package common

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** The detail pane's navigation host (components.DynamicStartDestinationNavHost). */
@Composable
fun DynamicStartDestinationNavHost(key: Any?, builder: NavGraphBuilder.(NavHostController) -> Unit) {
    components.DynamicStartDestinationNavHost(key, builder)
}
