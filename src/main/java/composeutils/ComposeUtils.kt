@file:JvmName("ComposeUtilsKt")

package composeutils

import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color

/** A state map made once by [init] and kept across recompositions. */
@Composable
fun <K, V> rememberStateMap(init: () -> SnapshotStateMap<K, V>): SnapshotStateMap<K, V> = remember { init() }

/** The color a View theme attribute names. */
@Composable
fun colorFromAttribute(@AttrRes attr: Int): Color = resources.colorAttributeResource(attr)
