@file:JvmName("TabletConnectionsBarKt")

package ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarState

// The strip of open connection tabs in the wide (tablet) tab bar, called by ConnectionsTabBarKt and the tab previews
// (compiled Java: hence the short-named modifier and colour types).

/**
 * One tab per connection style, then the add button. A click selects the tab's connection; a long click asks for the
 * tab's menu with the tab's size (the popup is anchored on it). An inactive bar draws every tab unselected.
 */
@Composable
fun TabletConnectionsBar(
    modifier: i1.l_2 = Modifier,
    state: TabBarState,
    isTabActive: Boolean,
    defaultColor: p1.Color?,
    onTabSelected: (Long) -> Unit,
    onTabLongClick: (Long, IntSize) -> Unit,
    onAddClick: () -> Unit,
) {
    Row(modifier = (modifier as Modifier).horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
        state.styles.forEach { style ->
            ConnectionTab(
                title = style.title,
                iconRes = style.iconRes,
                accentColor = style.textColor,
                backgroundColor = style.backgroundColor,
                tabColor = defaultColor?.unbox() ?: Color.Unspecified.value.toLong(),
                cursorColor = style.cursorColor,
                isSelected = isTabActive && style.isSelected,
                onSelected = { onTabSelected(style.connectionId) },
                onLongClick = { _, size -> onTabLongClick(style.connectionId, size) },
            )
            Spacer(Modifier.width(5.dp))
        }
        Icon(
            painterResource(R.drawable.ic_add_menu_white),
            contentDescription = "add",
            modifier = Modifier.size(20.dp).clickable(onClick = onAddClick),
        )
    }
}

/**
 * A connection's tab: its OS icon and title on the tab colour, or on the connection's background when selected;
 * a highlighted tab is drawn in the accent colour. Colours are Compose Color's packed values.
 */
@Composable
fun ConnectionTab(
    title: String,
    iconRes: Int,
    accentColor: Long,
    backgroundColor: Long,
    tabColor: Long,
    cursorColor: Long,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    onSelected: (Long) -> Unit,
    onLongClick: (Long, IntSize) -> Unit,
) {
    val size = remember { mutableStateOf(IntSize.Zero) }
    val fill = if (isSelected) backgroundColor else if (isHighlighted) accentColor else tabColor
    Row(
        modifier = Modifier.height(30.dp).background(Color(fill.toULong())).onSizeChanged { size.value = it }
            .combinedClickable(onLongClick = { onLongClick(0L, size.value) }, onClick = { onSelected(0L) })
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(accentColor.toULong()))
        Spacer(Modifier.width(5.dp))
        Text(title, color = if (cursorColor != 0L && isSelected) Color(cursorColor.toULong()) else Color.Unspecified, maxLines = 1)
    }
}
