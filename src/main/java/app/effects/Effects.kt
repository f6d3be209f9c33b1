@file:JvmName("EffectsKt")

package app.effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

// Stand-in name: the event collector under the package and name the welcome flow's compiled Java calls
// (app.effects.EffectsKt.collectFlow); it is events.ObserveAsEvents, restarted when either key changes.

/** Hands each event of flow to onEvent while the screen is started. */
@Composable
fun <T> collectFlow(flow: Flow<T>, key1: Any? = null, key2: Any? = null, onEvent: (T) -> Unit) =
    events.ObserveAsEvents(flow, Pair(key1, key2), onEvent)
