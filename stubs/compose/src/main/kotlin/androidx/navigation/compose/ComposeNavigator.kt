// Stand-in: navigation-compose's ComposeNavigator, a navigator of the real androidx.navigation library whose
// destinations hold composable content. Navigation itself (back stack, arguments, routes) is the real NavController's.
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow

@Navigator.Name("composable")
class ComposeNavigator : Navigator<ComposeNavigator.Destination>() {
    /** The back stack this navigator holds (the real NavController's state). */
    val backStack: StateFlow<List<NavBackStackEntry>> get() = state.backStack

    override fun createDestination(): Destination = Destination(this) { }

    /**
     * navigation-compose pushes with pushWithTransition and holds each entry in transition until
     * its NavHost reports the animation done. This stub pushes plainly, so entries settle at once.
     */
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    @NavDestination.ClassType(Composable::class)
    class Destination(navigator: ComposeNavigator, internal val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) :
        NavDestination(navigator) {
        var enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null
        var exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null
        var popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null
        var popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null
    }
}
