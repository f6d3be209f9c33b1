package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.r1_2
import androidx.compose.ui.platform.LocalContext

/**
 * The detail pane's navigation host of the list-detail screens: it starts at key (the route of the
 * opened entity) and starts over when the key changes; a null key shows nothing.
 */
@Composable
fun DynamicStartDestinationNavHost(key: Any?, builder: NavGraphBuilder.(NavHostController) -> Unit) {
    // The key last shown, null before the first start: a new key after it replaces the back stack.
    var shownKey by remember { mutableStateOf<Any?>(null) }
    if (key == null) {
        shownKey = null
        return
    }
    // The controller under the shortened name too, as the compiled screens' registrations take it.
    val context = LocalContext.current
    val navController = remember { r1_2(context).apply { navigatorProvider.addNavigator(ComposeNavigator()) } }
    LaunchedEffect(key) {
        if (shownKey != null && shownKey != key) {
            navController.navigate(route = key) { popUpTo(0) }
        }
        shownKey = key
    }
    NavHost(navController = navController, startDestination = key, modifier = Modifier) {
        builder(navController)
    }
}
