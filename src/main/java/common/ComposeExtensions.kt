@file:JvmName("ComposeExtensions")

package common

import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.Flow

/** The color a View theme attribute names (resources.colorAttributeResource). */
@Composable
fun colorAttributeResource(@AttrRes attr: Int): Color = resources.colorAttributeResource(attr)

/** Hands each event of the flow to onEvent while the screen is started (events.ObserveAsEvents). */
@Composable
fun <T> Flow<T>.observeEvents(key1: Any? = null, onEvent: (T) -> Unit) = events.ObserveAsEvents(this, key1, onEvent)
