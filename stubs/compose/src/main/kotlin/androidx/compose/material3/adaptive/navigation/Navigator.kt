// Stand-in: Material3 adaptive's ThreePaneScaffoldNavigator and NavigableListDetailPaneScaffold: a history of
// destinations (pane and content key) kept as state; the scaffold shows the current destination's pane only, and a
// system Back goes back in that history first (as the real scaffold's back handler).
package androidx.compose.material3.adaptive.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.PaneScope
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import kotlinx.coroutines.launch

@JvmInline
value class BackNavigationBehavior(val value: String) {
    companion object {
        val PopLatest = BackNavigationBehavior("PopLatest")
        val PopUntilScaffoldValueChange = BackNavigationBehavior("PopUntilScaffoldValueChange")
        val PopUntilCurrentDestinationChange = BackNavigationBehavior("PopUntilCurrentDestinationChange")
        val PopUntilContentChange = BackNavigationBehavior("PopUntilContentChange")
    }
}

class ThreePaneScaffoldDestinationItem<T>(val pane: ThreePaneScaffoldRole, val contentKey: T? = null)

class ThreePaneScaffoldNavigator<T>(initial: List<ThreePaneScaffoldDestinationItem<T>>, val scaffoldDirective: PaneScaffoldDirective = PaneScaffoldDirective()) {
    private val history = mutableStateOf(initial)
    val currentDestination: ThreePaneScaffoldDestinationItem<T>? get() = history.value.lastOrNull()
    val isDestinationHistoryAware: Boolean get() = true

    suspend fun navigateTo(pane: ThreePaneScaffoldRole, contentKey: T? = null) {
        history.value = history.value + ThreePaneScaffoldDestinationItem(pane, contentKey)
    }

    /**
     * The behavior argument is ignored: any history of two or more entries can go back, while the
     * real navigator judges that by the BackNavigationBehavior given.
     */
    fun canNavigateBack(backNavigationBehavior: BackNavigationBehavior = BackNavigationBehavior.PopUntilScaffoldValueChange): Boolean =
        history.value.size > 1

    /**
     * Always drops exactly one entry, whatever the behavior; the real navigator pops entries until
     * the behavior's condition is met.
     */
    suspend fun navigateBack(backNavigationBehavior: BackNavigationBehavior = BackNavigationBehavior.PopUntilScaffoldValueChange): Boolean {
        if (history.value.size <= 1) return false
        history.value = history.value.dropLast(1)
        return true
    }

    /**
     * An empty body: the real seekBack previews going back by the fraction given.
     */
    suspend fun seekBack(backNavigationBehavior: BackNavigationBehavior = BackNavigationBehavior.PopUntilScaffoldValueChange, fraction: Float = 0f) {}
}

@Composable
fun <T> rememberListDetailPaneScaffoldNavigator(
    scaffoldDirective: PaneScaffoldDirective = PaneScaffoldDirective(), adaptStrategies: Any? = null, isDestinationHistoryAware: Boolean = true,
    initialDestinationHistory: List<ThreePaneScaffoldDestinationItem<T>> = listOf(ThreePaneScaffoldDestinationItem(ListDetailPaneScaffoldRole.List)),
): ThreePaneScaffoldNavigator<T> = remember { ThreePaneScaffoldNavigator(initialDestinationHistory, scaffoldDirective) }

@Composable
fun rememberListDetailPaneScaffoldNavigator(): ThreePaneScaffoldNavigator<Any> = rememberListDetailPaneScaffoldNavigator<Any>()

/** The form without a destination type, given only the pane layout (the keychain screen's call). */
@Composable
fun rememberListDetailPaneScaffoldNavigator(
    scaffoldDirective: PaneScaffoldDirective, adaptStrategies: Any? = null, isDestinationHistoryAware: Boolean = true,
): ThreePaneScaffoldNavigator<Any> = rememberListDetailPaneScaffoldNavigator<Any>(scaffoldDirective, adaptStrategies, isDestinationHistoryAware)

/**
 * paneExpansionDragHandle and paneExpansionState go unused here, while the real scaffold lays out
 * the drag handle between panes.
 */
@Composable
fun <T> NavigableListDetailPaneScaffold(
    navigator: ThreePaneScaffoldNavigator<T>,
    listPane: @Composable ThreePaneScaffoldPaneScope.() -> Unit,
    detailPane: @Composable ThreePaneScaffoldPaneScope.() -> Unit,
    modifier: Modifier = Modifier,
    extraPane: (@Composable ThreePaneScaffoldPaneScope.() -> Unit)? = null,
    defaultBackBehavior: BackNavigationBehavior = BackNavigationBehavior.PopUntilContentChange,
    paneExpansionDragHandle: (@Composable (PaneExpansionState) -> Unit)? = null,
    paneExpansionState: PaneExpansionState? = null,
) {
    val scope = rememberCoroutineScope()
    BackHandler(navigator.canNavigateBack(defaultBackBehavior)) { scope.launch { navigator.navigateBack(defaultBackBehavior) } }
    val node = Record.open("layout", modifier)
    when (navigator.currentDestination?.pane) {
        ListDetailPaneScaffoldRole.Detail -> PaneScope(ListDetailPaneScaffoldRole.Detail).detailPane()
        ListDetailPaneScaffoldRole.Extra -> if (extraPane != null) PaneScope(ListDetailPaneScaffoldRole.Extra).extraPane() else PaneScope(ListDetailPaneScaffoldRole.List).listPane()
        else -> PaneScope(ListDetailPaneScaffoldRole.List).listPane()
    }
    Record.close(node)
}
