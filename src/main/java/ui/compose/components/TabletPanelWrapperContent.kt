package ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * TabletPanelWrapper for Kotlin screens: fills the pane, and beside a navigation drawer (large
 * windows) shows the content as a rounded panel. content gets the navigation suite type.
 */
@Composable
fun TabletPanelWrapper(navigationSuiteType: NavigationSuiteType, content: @Composable (NavigationSuiteType) -> Unit) {
    var modifier = Modifier.fillMaxSize()
    if (navigationSuiteType == NavigationSuiteType.NavigationDrawer) {
        modifier = modifier.padding(top = 15.dp, end = 15.dp).clip(RoundedCornerShape(25.dp))
    }
    Box(modifier) {
        content(navigationSuiteType)
    }
}
