// Stand-in: Material3 Scaffold, top app bars, Surface, ListItem and dividers. They record plain "layout" nodes (the
// dump leaves out those that carry nothing) around their slots, in reading order: top bar, content, bottom bar, FAB.
@file:JvmName("ScaffoldImplKt")
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ZeroWindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@JvmInline
value class FabPosition(val value: Int) {
    companion object { val Start = FabPosition(0); val Center = FabPosition(1); val End = FabPosition(2); val EndOverlay = FabPosition(3) }
}

object ScaffoldDefaults {
    val contentWindowInsets: WindowInsets @Composable get() = ZeroWindowInsets("scaffold")
}

/**
 * Content always receives zero padding, and the colours and insets are ignored, whereas
 * Material3's Scaffold measures the top and bottom bars and insets and passes that space to the
 * content as its padding.
 */
@Composable @JvmName("Scaffold")
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    val node = Record.open("layout", modifier)
    topBar()
    content(PaddingValues(Dp(0f)))
    bottomBar()
    floatingActionButton()
    snackbarHost()
    Record.close(node)
}

open class TopAppBarColors(val containerColor: Color, val scrolledContainerColor: Color, val navigationIconContentColor: Color,
                           val titleContentColor: Color, val actionIconContentColor: Color) : material.TopAppBarColors

interface TopAppBarScrollBehavior {
    val nestedScrollConnection: Any?
}

object TopAppBarDefaults : material.TopAppBarDefaults {
    val TopAppBarExpandedHeight: Dp = Dp(64f)
    val windowInsets: WindowInsets @Composable get() = ZeroWindowInsets("topAppBar")

    @Composable
    fun topAppBarColors(containerColor: Color = Color.Unspecified, scrolledContainerColor: Color = Color.Unspecified,
                        navigationIconContentColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified,
                        actionIconContentColor: Color = Color.Unspecified): TopAppBarColors =
        TopAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor)

    @Composable
    fun centerAlignedTopAppBarColors(containerColor: Color = Color.Unspecified, scrolledContainerColor: Color = Color.Unspecified,
                                     navigationIconContentColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified,
                                     actionIconContentColor: Color = Color.Unspecified): TopAppBarColors =
        TopAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor)

    /**
     * The state and canScroll arguments are ignored and nestedScrollConnection is null here, while
     * Material3 returns a behaviour whose connection is a working NestedScrollConnection.
     */
    @Composable
    fun pinnedScrollBehavior(state: Any? = null, canScroll: () -> Boolean = { true }): TopAppBarScrollBehavior =
        object : TopAppBarScrollBehavior { override val nestedScrollConnection: Any? = null }

    /**
     * Returns the same behaviour as pinnedScrollBehavior, which does nothing, whereas Material3's
     * enter-always behaviour hides and shows the bar as content scrolls.
     */
    @Composable
    fun enterAlwaysScrollBehavior(state: Any? = null, canScroll: () -> Boolean = { true }): TopAppBarScrollBehavior = pinnedScrollBehavior()

    // Shortened names the compiled Java calls (the compiled composable form of topAppBarColors, colours as longs).
    @Composable fun colorsRaw(containerColor: Long = 0x10L, scrolledContainerColor: Long = 0x10L, navigationIconContentColor: Long = 0x10L,
                                          titleContentColor: Long = 0x10L, actionIconContentColor: Long = 0x10L): TopAppBarColors =
        TopAppBarColors(Color(containerColor.toULong()), Color(scrolledContainerColor.toULong()), Color(navigationIconContentColor.toULong()),
            Color(titleContentColor.toULong()), Color(actionIconContentColor.toULong()))
}

@Composable
private fun AppBar(modifier: Any?, title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) {
    val node = Record.open("layout", modifier)
    navigationIcon()
    title()
    RowScopeInstance.actions()
    Record.close(node)
}

/**
 * expandedHeight, windowInsets, colors and scrollBehavior are dropped and only the slots are
 * recorded, unlike Material3, which sizes, pads, colours and scrolls the bar with them.
 */
@Composable @JvmName("TopAppBar")
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = AppBar(modifier, title, navigationIcon, actions)

@Composable @JvmName("CenterAlignedTopAppBar")
fun CenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = AppBar(modifier, title, navigationIcon, actions)

/**
 * Shape, colours, elevations and border are dropped here, while Material3's Surface clips to the
 * shape and draws its colour, elevation and border.
 */
@Composable @JvmName("Surface")
fun Surface(
    modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = Dp(0f), shadowElevation: Dp = Dp(0f), border: BorderStroke? = null, content: @Composable () -> Unit,
) {
    val node = Record.open("layout", modifier)
    content()
    Record.close(node)
}

@Composable @JvmName("Surface")
fun Surface(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape, color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified, tonalElevation: Dp = Dp(0f), shadowElevation: Dp = Dp(0f), border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit,
) = RecordedButton("button", onClick, modifier, enabled, content)

open class ListItemColors(val containerColor: Color)

@Composable @JvmName("ListItem")
fun ListItem(
    headlineContent: @Composable () -> Unit, modifier: Modifier = Modifier, overlineContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null, leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null, colors: ListItemColors? = null, tonalElevation: Dp = Dp(0f), shadowElevation: Dp = Dp(0f),
) {
    val node = Record.open("item", modifier)
    leadingContent?.invoke()
    overlineContent?.invoke()
    headlineContent()
    supportingContent?.invoke()
    trailingContent?.invoke()
    Record.close(node)
}

/**
 * Records nothing, while Material3 draws a line of the given thickness and colour; VerticalDivider
 * and Divider below do the same.
 */
@Composable @JvmName("HorizontalDivider")
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}

@Composable @JvmName("VerticalDivider")
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}

@Composable @JvmName("Divider")
fun Divider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}

@Composable @JvmName("CircularProgressIndicator")
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f),
                              trackColor: Color = Color.Unspecified, strokeCap: StrokeCap = StrokeCap.Square) {
    Record.leaf("progress", modifier)
}

@Composable @JvmName("CircularProgressIndicator")
fun CircularProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f),
                              trackColor: Color = Color.Unspecified, strokeCap: StrokeCap = StrokeCap.Square) {
    // The progress lambda is called once, during recording, and its value is kept as given,
    // whereas Material3 reads it while drawing and clamps it to 0..1; the linear form below does
    // the same.
    Record.leaf("progress", modifier, value = progress().toString())
}

@Composable @JvmName("LinearProgressIndicator")
fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Unspecified,
                            strokeCap: StrokeCap = StrokeCap.Square) {
    Record.leaf("progress", modifier)
}

@Composable @JvmName("LinearProgressIndicator")
fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Unspecified,
                            strokeCap: StrokeCap = StrokeCap.Square) {
    Record.leaf("progress", modifier, value = progress().toString())
}
