package ui.compose.components

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable

/** The pane content of Kotlin screens inside the list-detail layout (see TabletPanelWrapper). */
@Composable
fun NavigationSuiteContent(navigationSuiteType: NavigationSuiteType, content: @Composable (NavigationSuiteType) -> Unit) =
    TabletPanelWrapper(navigationSuiteType, content)
