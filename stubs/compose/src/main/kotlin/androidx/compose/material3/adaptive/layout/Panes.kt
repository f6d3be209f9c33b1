// Stand-in: Material3 adaptive pane scaffolds. The window here is treated as one pane: the scaffold shows the pane of
// the navigator's current destination (the list pane when there is none), as the real one does on a compact window.
package androidx.compose.material3.adaptive.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.unit.Dp

enum class ThreePaneScaffoldRole { Primary, Secondary, Tertiary }

object ListDetailPaneScaffoldRole {
    val List = ThreePaneScaffoldRole.Secondary
    val Detail = ThreePaneScaffoldRole.Primary
    val Extra = ThreePaneScaffoldRole.Tertiary
}

object SupportingPaneScaffoldRole {
    val Main = ThreePaneScaffoldRole.Primary
    val Supporting = ThreePaneScaffoldRole.Secondary
    val Extra = ThreePaneScaffoldRole.Tertiary
}

interface ThreePaneScaffoldScope
interface ThreePaneScaffoldPaneScope : ThreePaneScaffoldScope {
    val role: ThreePaneScaffoldRole
}
interface AnimatedPaneScope : AnimatedVisibilityScope

class PaneScope(override val role: ThreePaneScaffoldRole) : ThreePaneScaffoldPaneScope
object AnimatedPaneScopeInstance : AnimatedPaneScope

class PaneExpansionState {
    var isDraggingOrAnimating: Boolean = false
        private set
    fun setFirstPaneProportion(proportion: Float) {}
    fun clear() {}
}

@Composable
fun rememberPaneExpansionState(key: Any? = null, anchors: List<Any> = emptyList(), initialAnchoredIndex: Int = -1): PaneExpansionState =
    remember { PaneExpansionState() }

/** The pane layout: how many panes side by side, the space between them, the panes' preferred width. The widths are kept
 *  as dp values (floats), so that the compiled Java (q0.k0_2) can construct one. */
open class PaneScaffoldDirective protected constructor(val maxHorizontalPartitions: Int, horizontalSpacer: Float, val maxVerticalPartitions: Int,
                                                      verticalSpacer: Float, defaultPaneWidth: Float, val excludedBounds: List<Any?>) {
    val horizontalPartitionSpacerSize: Dp = Dp(horizontalSpacer)
    val verticalPartitionSpacerSize: Dp = Dp(verticalSpacer)
    val defaultPanePreferredWidth: Dp = Dp(defaultPaneWidth)

    internal class Impl(h: Int, hs: Float, v: Int, vs: Float, w: Float, b: List<Any?>) : PaneScaffoldDirective(h, hs, v, vs, w, b)
}

fun PaneScaffoldDirective(maxHorizontalPartitions: Int = 1, horizontalPartitionSpacerSize: Dp = Dp(0f), maxVerticalPartitions: Int = 1,
                          verticalPartitionSpacerSize: Dp = Dp(0f), defaultPanePreferredWidth: Dp = Dp(360f),
                          excludedBounds: List<androidx.compose.ui.geometry.Rect> = emptyList()): PaneScaffoldDirective =
    PaneScaffoldDirective.Impl(maxHorizontalPartitions, horizontalPartitionSpacerSize.value, maxVerticalPartitions,
        verticalPartitionSpacerSize.value, defaultPanePreferredWidth.value, excludedBounds)

@Composable
fun ThreePaneScaffoldPaneScope.AnimatedPane(modifier: Modifier = Modifier, enterTransition: EnterTransition = fadeIn(),
                                            exitTransition: ExitTransition = fadeOut(), content: @Composable AnimatedPaneScope.() -> Unit) {
    val node = Record.open("layout", modifier)
    AnimatedPaneScopeInstance.content()
    Record.close(node)
}
