@file:JvmName("AccentButtonCalls")

package button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's accent button (see buttons.accentButton) under the package some screens import it from. */
@Composable
fun accentButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    buttons.accentButton(onClick, modifier, enabled, content)
