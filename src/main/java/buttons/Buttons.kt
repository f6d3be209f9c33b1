/*
 * Adapts the Java-facing ComposeButtonKt functions for Kotlin callers. Each lower-case wrapper and
 * BlueButton casts its content lambda to the Function3 shape the Java signature takes, passes
 * currentComposer, and hands 0 for both trailing int arguments. WhiteTermiusButton and
 * TransparentButton forward to whiteButton and transparentButton, and BlueTermiusButton forwards
 * to BlueButton.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.screens.ComposeButtonKt

// The app's filled and outlined buttons (app.ui.screens.ComposeButtonKt) for Kotlin screens, under
// the names they call. content is the button's row content (text, icon, progress).

@Suppress("UNCHECKED_CAST")
private fun rowContent(content: @Composable RowScope.() -> Unit) = content as Function3<RowScope, Composer, Int, Unit>

@Composable
fun accentButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    ComposeButtonKt.accentButton(onClick, modifier, enabled, rowContent(content), currentComposer, 0, 0)

@Composable
fun whiteButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    ComposeButtonKt.whiteButton(onClick, modifier, enabled, rowContent(content), currentComposer, 0, 0)

@Composable
fun transparentButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    ComposeButtonKt.transparentButton(onClick, modifier, enabled, rowContent(content), currentComposer, 0, 0)

@Composable
fun BlueButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    ComposeButtonKt.blueButton(onClick, modifier, enabled, rowContent(content), currentComposer, 0, 0)

@Composable
fun BlueTermiusButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, visible: Boolean = true, content: @Composable RowScope.() -> Unit) =
    BlueButton(onClick, modifier, enabled && visible, content) // visible = false: drawn (with its progress content) but not pressable

/**
 * Adds nothing over whiteButton; every argument passes through unchanged, and TransparentButton
 * below does the same for transparentButton.
 */
@Composable
fun WhiteTermiusButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    whiteButton(onClick, modifier, enabled, content)

@Composable
fun TransparentButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    transparentButton(onClick, modifier, enabled, content)
