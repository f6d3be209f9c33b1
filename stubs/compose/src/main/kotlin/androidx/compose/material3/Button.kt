// Stand-in: Material3 buttons. Each records a "button" node with its onClick; its label is the text of its children.
@file:JvmName("ButtonImplKt")
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Records a button: a "button" node with [onClick] (or a disabled flag) whose children are its label. */
@Composable
fun RecordedButton(kind: String, onClick: () -> Unit, modifier: Any?, enabled: Boolean, content: @Composable () -> Unit) {
    val node = Record.open(kind, modifier, onClick = if (enabled) onClick else null)
    if (!enabled) node.flags.add("disabled")
    content()
    Record.close(node)
}

/**
 * All styling parameters (shape, colors, elevation, border, contentPadding) are ignored in this
 * stub and only onClick, modifier, enabled and content reach the recorded node, while Material3
 * draws with each of them.
 */
@Composable @JvmName("Button")
fun Button(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(), elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding, interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = RecordedButton("button", onClick, modifier, enabled) { RowScopeInstance.content() }

@Composable @JvmName("TextButton")
fun TextButton(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(), elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding, interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = RecordedButton("button", onClick, modifier, enabled) { RowScopeInstance.content() }

@Composable @JvmName("OutlinedButton")
fun OutlinedButton(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(), elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding, interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = RecordedButton("button", onClick, modifier, enabled) { RowScopeInstance.content() }

/**
 * Defaults to buttonColors here, while Material3's FilledTonalButton defaults to
 * ButtonDefaults.filledTonalButtonColors().
 */
@Composable @JvmName("FilledTonalButton")
fun FilledTonalButton(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(), elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding, interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = RecordedButton("button", onClick, modifier, enabled) { RowScopeInstance.content() }

@Composable @JvmName("IconButton")
fun IconButton(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit,
) = RecordedButton("button", onClick, modifier, enabled, content)

@Composable @JvmName("FloatingActionButton")
fun FloatingActionButton(
    onClick: () -> Unit, modifier: Modifier = Modifier, shape: Shape = RectangleShape, containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified, elevation: Any? = null, interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = RecordedButton("button", onClick, modifier, true, content)

open class ButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)
open class ButtonElevation(val defaultElevation: Dp)
open class IconButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)

object ButtonDefaults : o0.ButtonDefaults {
    val ContentPadding: PaddingValues = PaddingValues(Dp(24f), Dp(8f))
    val TextButtonContentPadding: PaddingValues = PaddingValues(Dp(12f), Dp(8f))
    val MinHeight: Dp = Dp(40f)
    val MinWidth: Dp = Dp(58f)
    // shape and textShape give RectangleShape in this stub, where Material3's ButtonDefaults give
    // a fully rounded shape.
    val shape: Shape @Composable get() = RectangleShape
    val textShape: Shape @Composable get() = RectangleShape

    // Every color defaults to Color.Unspecified here, where Material3 takes the defaults from the
    // MaterialTheme color scheme.
    @Composable
    fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
                     disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified): ButtonColors =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun textButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                         disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified): ButtonColors =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun outlinedButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                             disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified): ButtonColors =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    // Only defaultElevation is kept; the pressed, focused, hovered and disabled elevations that
    // Material3's ButtonElevation stores are dropped.
    @Composable
    fun buttonElevation(defaultElevation: Dp = Dp(0f), pressedElevation: Dp = Dp(0f), focusedElevation: Dp = Dp(0f),
                        hoveredElevation: Dp = Dp(0f), disabledElevation: Dp = Dp(0f)): ButtonElevation = ButtonElevation(defaultElevation)

    // Shortened names the compiled Java calls: c buttonElevation, m buttonColors (the compiled composable forms).
    @Composable @JvmName("c") fun elevationC(defaultElevation: Float = 0f, pressedElevation: Float = 0f, focusedElevation: Float = 0f, hoveredElevation: Float = 0f,
                                              disabledElevation: Float = 0f): ButtonElevation = ButtonElevation(Dp(defaultElevation))
    @Composable @JvmName("m") fun colorsM(containerColor: Long = 0x10L, contentColor: Long = 0x10L, disabledContainerColor: Long = 0x10L, disabledContentColor: Long = 0x10L): ButtonColors =
        ButtonColors(Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()))
}

object IconButtonDefaults {
    @Composable
    fun iconButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                         disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified): IconButtonColors =
        IconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
