/*
 * Gives one behaviour many entry points: every top-level function and object method here forwards
 * its flow, key1 and onEvent straight to events.ObserveAsEvents, so all act the same and differ
 * only in name and in how they are reached from Java.
 */
package common

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// A view model's fragment actions handed to the screen while it is started
// (events.ObserveAsEvents), under the names the screens call.

@Composable
fun <T> CollectFragmentActions(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(fragmentActions, key1, onEvent)

@Composable
fun <T> bindFragmentActions(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(fragmentActions, key1, onEvent)

@Composable
fun <T> HandleFragmentActions(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(fragmentActions, key1, onEvent)

/**
 * A top-level function and the object below share the name FragmentActionsHandler; Kotlin tells
 * them apart as a call versus a type reference.
 */
@Composable
fun <T> FragmentActionsHandler(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(fragmentActions, key1, onEvent)

object FragmentActionsHandler {
    @JvmStatic
    @Composable
    fun <T> collectEvents(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(fragmentActions, key1, onEvent)
}

object FragmentActionsEffect {
    @JvmStatic
    @Composable
    fun <T> observeFragmentActions(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(fragmentActions, key1, onEvent)

    @JvmStatic
    @Composable
    fun <T> collectFragmentActions(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(fragmentActions, key1, onEvent)
}

object FragmentActionsHost {
    @JvmStatic
    @Composable
    fun <T> ObserveActions(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(fragmentActions, key1, onEvent)
}

object FragmentActionsCollector {
    @JvmStatic
    @Composable
    fun <T> collectActions(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(fragmentActions, key1, onEvent)
}

object ComposeActionsHandler {
    @Composable
    fun <T> handle(fragmentActions: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) =
        events.ObserveAsEvents(fragmentActions, key1, onEvent)
}
