package ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The counter of the Connections navigation icon (NavTwoConnectionsWithCounter, compiled Java, calls it).

object ConnectionsCounter {
    /** With more than three connections open, two icons are shown and this counts the others ("+2"). */
    @JvmStatic
    @Composable
    fun drawCounter(count: Int) {
        Box(Modifier.size(20.dp), contentAlignment = Alignment.Center) {
            Text("+${count - 2}", fontSize = 10.sp)
        }
    }
}
