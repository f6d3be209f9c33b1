/*
 * Stand-in (no Compose library): the shortened package s0 of Material3 adaptive's navigation, as the app's code
 * names it: b is rememberListDetailPaneScaffoldNavigator, given the scaffold directive of the screen's layout.
 */
@file:JvmName("ThreePaneScaffoldNavigatorShortNames")
package s0

import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable

/** Stand-in: rememberListDetailPaneScaffoldNavigator under its shortened name. */
@Composable
fun b(scaffoldDirective: PaneScaffoldDirective): ThreePaneScaffoldNavigator<Any> =
    rememberListDetailPaneScaffoldNavigator<Any>(scaffoldDirective)
