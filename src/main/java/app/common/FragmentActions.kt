package app.common

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// A view model's fragment actions handed to the screen while it is started (events.ObserveAsEvents).

@Composable
fun <T> FragmentActions(actions: Flow<T>, key1: Any? = null, onAction: (T) -> Unit) = events.ObserveAsEvents(actions, key1, onAction)

@Composable
fun <T> Flow<T>.CollectFragmentActions(key1: Any? = null, onAction: (T) -> Unit) = events.ObserveAsEvents(this, key1, onAction)

@Composable
fun <T> Flow<T>.HandleFragmentActions(key1: Any? = null, onAction: (T) -> Unit) = events.ObserveAsEvents(this, key1, onAction)
