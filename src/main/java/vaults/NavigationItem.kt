package vaults

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** One section row of the Vaults home: its title, icon, item count and what a tap opens. */
class NavigationItem(
    val title: String,
    val iconResId: Int,
    val count: Int,
    val onClick: () -> Unit,
)

/** A section row: icon, title and item count; the first and last rows end the group. */
@Composable
fun NavigationItemView(
    isFirst: Boolean,
    isLast: Boolean,
    navigationItem: NavigationItem,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(top = if (isFirst) 8.dp else 0.dp, bottom = if (isLast) 8.dp else 0.dp),
    ) {
        Icon(painterResource(navigationItem.iconResId), contentDescription = null)
        Text(navigationItem.title)
        Text(navigationItem.count.toString())
    }
}
