package panes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The detail pane of a list-detail screen: fills the pane and shows its content. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DetailPaneContainer(navigationSuiteType: String, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
    }
}
