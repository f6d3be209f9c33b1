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

class PaneScaffoldDirective(val maxHorizontalPartitions: Int = 1)

@Composable
fun ThreePaneScaffoldPaneScope.AnimatedPane(modifier: Modifier = Modifier, enterTransition: EnterTransition = fadeIn(),
                                            exitTransition: ExitTransition = fadeOut(), content: @Composable AnimatedPaneScope.() -> Unit) {
    val node = Record.open("layout", modifier)
    AnimatedPaneScopeInstance.content()
    Record.close(node)
}
