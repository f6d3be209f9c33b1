package app.utils

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each event of the flow to onEvent while the screen is started (see events.ObserveAsEvents). */
@Composable
fun <T> Flow<T>.CollectAsEffect(onEvent: (T) -> Unit) = events.ObserveAsEvents(this, null, onEvent)
