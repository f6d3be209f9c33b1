package app.ui

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable

/** The pane content of Kotlin screens inside the list-detail layout (see ui.compose.components.TabletPanelWrapper). */
@Composable
fun NavigationSuiteContent(navigationSuiteType: NavigationSuiteType, content: @Composable (NavigationSuiteType) -> Unit) =
    ui.compose.components.TabletPanelWrapper(navigationSuiteType, content)
