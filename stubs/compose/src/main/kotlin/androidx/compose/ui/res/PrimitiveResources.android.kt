// Stand-in: Compose's dimension, integer and boolean resources, read from the host's Context. Letters are the
// shortened names the app's compiled Java calls (a booleanResource, b dimensionResource, c integerResource).
@file:JvmName("PrimitiveResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

@Composable
fun dimensionResource(id: Int): Dp = LocalContext.current.resources.let { Dp(it.getDimension(id) / it.displayMetrics.density) }

@Composable
fun integerResource(id: Int): Int = LocalContext.current.resources.getInteger(id)

@Composable
fun booleanResource(id: Int): Boolean = LocalContext.current.resources.getBoolean(id)

@Composable @JvmName("a") fun booleanResourceA(id: Int): Boolean = booleanResource(id)
@Composable @JvmName("b") fun dimensionResourceB(id: Int): Float = dimensionResource(id).value
@Composable @JvmName("c") fun integerResourceC(id: Int): Int = integerResource(id)
