// Stand-in: navigation-compose's NavGraphBuilder.composable (by route string and by route class), building destinations
// of ComposeNavigator in the real NavGraphBuilder. a is the shortened name under which the app's compiled Java calls the
// route-class form.
@file:JvmName("NavGraphBuilderKt")
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import kotlin.reflect.KClass
import kotlin.reflect.KType

typealias EnterSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
typealias ExitSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: EnterSpec? = null,
    exitTransition: ExitSpec? = null,
    popEnterTransition: EnterSpec? = enterTransition,
    popExitTransition: ExitSpec? = exitTransition,
    sizeTransform: Any? = null,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // sizeTransform is ignored here and in the route-class form. navigation-compose stores it on
    // the destination for the NavHost's size animation.
    val builder = NavDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), route)
    arguments.forEach { builder.argument(it.name, it.argument) }
    deepLinks.forEach { builder.deepLink(it) }
    addComposable(builder, content, enterTransition, exitTransition, popEnterTransition, popExitTransition)
}

fun NavGraphBuilder.composable(
    route: KClass<*>,
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: EnterSpec? = null,
    exitTransition: ExitSpec? = null,
    popEnterTransition: EnterSpec? = enterTransition,
    popExitTransition: ExitSpec? = exitTransition,
    sizeTransform: Any? = null,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    val builder = NavDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), route, typeMap)
    deepLinks.forEach { builder.deepLink(it) }
    addComposable(builder, content, enterTransition, exitTransition, popEnterTransition, popExitTransition)
}

inline fun <reified T : Any> NavGraphBuilder.composable(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline enterTransition: EnterSpec? = null,
    noinline exitTransition: ExitSpec? = null,
    noinline popEnterTransition: EnterSpec? = enterTransition,
    noinline popExitTransition: ExitSpec? = exitTransition,
    sizeTransform: Any? = null,
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(T::class, typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, content)

/** Builds the destination and gives it its content and transitions. */
fun NavGraphBuilder.addComposable(
    builder: NavDestinationBuilder<ComposeNavigator.Destination>,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    enterTransition: EnterSpec?, exitTransition: ExitSpec?, popEnterTransition: EnterSpec?, popExitTransition: ExitSpec?,
) {
    val built = builder.build()
    val destination = ComposeNavigator.Destination(provider.getNavigator(ComposeNavigator::class.java), content)
    destination.route = built.route
    destination.id = built.id // a route class's destination is found by its serializer's hash, as navigation-compose keeps it
    destination.label = built.label
    // Only route, id, label and arguments reach the destination. Deep links given to the builder
    // are dropped, so the destination matches none. In navigation-compose, a composable
    // destination keeps its deep links.
    built.arguments.forEach { (name, argument) -> destination.addArgument(name, argument) }
    destination.enterTransition = enterTransition
    destination.exitTransition = exitTransition
    destination.popEnterTransition = popEnterTransition
    destination.popExitTransition = popExitTransition
    addDestination(destination)
}

@Suppress("UNCHECKED_CAST")
@JvmName("a")
fun composableA(builder: NavGraphBuilder, route: KClass<*>, typeMap: Map<*, *>?, deepLinks: List<*>?, enterTransition: Function1<*, *>?,
                exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?, sizeTransform: Any?,
                content: Function4<*, *, *, *, *>) =
    builder.composable(route, (typeMap ?: emptyMap<KType, NavType<*>>()) as Map<KType, NavType<*>>, (deepLinks ?: emptyList<NavDeepLink>()) as List<NavDeepLink>,
        enterTransition as EnterSpec?, exitTransition as ExitSpec?, popEnterTransition as EnterSpec?, popExitTransition as ExitSpec?, sizeTransform,
        content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
