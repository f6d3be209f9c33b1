package welcome

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.dp

/** The rounded outline drawn around a welcome-flow card; fills the Box it is drawn in. */
@Composable
fun BoxScope.ComposeCornerOutline() {
    Box(modifier = Modifier.matchParentSize().border(width = 1.dp, color = Color(0x33FFFFFF), shape = RoundedCornerShape(12.dp)))
}
