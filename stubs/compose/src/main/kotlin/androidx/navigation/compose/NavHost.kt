// Stand-in: navigation-compose's NavHost and rememberNavController. The real NavHostController keeps the back stack;
// NavHost sets the graph once and shows the content of the top entry of ComposeNavigator's back stack, with that entry
// as the view model store and lifecycle owner of its content (as the real NavHost provides). While more than one entry
// is on that stack, a system Back (the activity's OnBackPressedDispatcher) pops it, as the real NavHost's BackHandler.
@file:JvmName("NavHostImplKt")
package androidx.navigation.compose

import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.compose.KeptFragments
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import kotlin.reflect.KClass

@Composable
fun rememberNavController(vararg navigators: Navigator<out androidx.navigation.NavDestination>): NavHostController {
    val context = LocalContext.current
    return remember {
        // The app's compiled registrations cast the controller to its short-named class, the same controller.
        RememberedNavController(androidx.navigation.r1_2(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigators.forEach { navigatorProvider.addNavigator(it) }
        })
    }.controller
}

/** A controller that leaves the composition (a dialog's, when it closes) takes the fragments its entries kept along. */
private class RememberedNavController(val controller: NavHostController) : RememberObserver {
    override fun onRemembered() {}
    override fun onAbandoned() {}
    override fun onForgotten() {
        // After the pass: the fragments of the host's entries leave the composition after the controller does.
        val entries = controller.navigatorProvider.getNavigator(ComposeNavigator::class.java).backStack.value
        Handler(Looper.getMainLooper()).post { entries.forEach { KeptFragments.release(it) } }
    }
}

@Composable
fun NavHost(navController: NavHostController, startDestination: String, modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
            route: String? = null, enterTransition: EnterSpec? = null, exitTransition: ExitSpec? = null, popEnterTransition: EnterSpec? = null,
            popExitTransition: ExitSpec? = null, sizeTransform: Any? = null, builder: NavGraphBuilder.() -> Unit) {
    val graph = remember(route, startDestination) { NavGraphBuilder(navController.navigatorProvider, startDestination, route).apply(builder).build() }
    NavHost(navController, graph, modifier)
}

@Composable
fun NavHost(navController: NavHostController, startDestination: Any, modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
            route: KClass<*>? = null, typeMap: Map<kotlin.reflect.KType, @JvmSuppressWildcards androidx.navigation.NavType<*>> = emptyMap(),
            enterTransition: EnterSpec? = null, exitTransition: ExitSpec? = null, popEnterTransition: EnterSpec? = null,
            popExitTransition: ExitSpec? = null, sizeTransform: Any? = null, builder: NavGraphBuilder.() -> Unit) {
    // The app's compiled registrations cast the builder to its short-named class, the same builder.
    val graph = remember(route, startDestination) { androidx.navigation.o1_2(navController.navigatorProvider, startDestination, route, typeMap).apply(builder).build() }
    NavHost(navController, graph, modifier)
}

@Composable
fun NavHost(navController: NavHostController, graph: NavGraph, modifier: Modifier = Modifier) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val storeOwner = LocalViewModelStoreOwner.current
    remember(navController, graph) {
        navController.setLifecycleOwner(lifecycleOwner)
        storeOwner?.let { navController.setViewModelStore(it.viewModelStore) }
        navController.graph = graph
        true
    }
    val navigator = navController.navigatorProvider.getNavigator(ComposeNavigator::class.java)
    val backStack = navigator.backStack.collectAsState().value
    BackHandler(backStack.size > 1) { navController.popBackStack() }
    val node = Record.open("layout", modifier)
    // The navigator's current stack: a recomposition that runs before the collected state has caught up must not show
    // an entry that was popped (and destroyed) meanwhile.
    val entry = navigator.backStack.value.lastOrNull()
    if (entry != null) {
        val destination = entry.destination as ComposeNavigator.Destination
        CompositionLocalProvider(LocalViewModelStoreOwner provides entry, LocalLifecycleOwner provides entry) {
            destination.content(AnimatedContentScopeInstance, entry)
        }
    }
    Record.close(node)
}
