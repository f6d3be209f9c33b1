@file:JvmName("ScreenKt")

package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * The pop-up's container on a tablet: its colour (an ARGB Color value), the padding around the content,
 * the close button's description and the widest it may get (0 for no limit).
 */
class ContainerParams(
    val color: Long,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val contentDescription: String?,
    val maxWidth: Float,
    val closeIcon: Any?,
) {
    /** The compiled callers' form: mask bit n set leaves out value n (its default is taken); marker unused. */
    constructor(
        color: Long, horizontalPadding: Float, verticalPadding: Float, contentDescription: String?,
        maxWidth: Float, closeIcon: Any?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        color,
        if (mask and 2 != 0) 24f else horizontalPadding,
        if (mask and 4 != 0) 24f else verticalPadding,
        if (mask and 8 != 0) null else contentDescription,
        if (mask and 16 != 0) 0f else maxWidth,
        if (mask and 32 != 0) null else closeIcon,
    )
}

/**
 * A screen that fills a phone (mobileContent) and shows as a pop-up with a close button on a tablet
 * (tabletContent in a container made after containerParams); closing asks onDismissPopUpRequest.
 */
@Composable
fun BasicScreen(
    statusBarColor: Long = 0L,
    backgroundColor: Long,
    containerParams: ContainerParams,
    onDismissPopUpRequest: () -> Unit,
    mobileContent: @Composable () -> Unit,
    tabletContent: @Composable () -> Unit,
) {
    if (LocalConfiguration.current.smallestScreenWidthDp < 600) {
        Box(modifier = Modifier.fillMaxSize().background(Color(backgroundColor))) { mobileContent() }
        return
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .widthIn(max = if (containerParams.maxWidth > 0f) containerParams.maxWidth.dp else 560.dp)
                .background(Color(containerParams.color))
                .padding(horizontal = containerParams.horizontalPadding.dp, vertical = containerParams.verticalPadding.dp)
        ) {
            tabletContent()
            IconButton(onClick = onDismissPopUpRequest, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = containerParams.contentDescription)
            }
        }
    }
}
