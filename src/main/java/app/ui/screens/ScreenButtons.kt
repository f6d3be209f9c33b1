package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The buttons of ComposeButtonKt for Kotlin screens of this package's users (see buttons.Buttons).

@Composable
fun accentButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    buttons.accentButton(onClick, modifier, enabled, content)

@Composable
fun transparentButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    buttons.transparentButton(onClick, modifier, enabled, content)
