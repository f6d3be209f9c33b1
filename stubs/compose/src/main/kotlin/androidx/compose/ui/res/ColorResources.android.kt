// Stand-in: Compose's colorResource, read from the host's Context. a is the shortened name the app's compiled Java calls.
@file:JvmName("ColorResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun colorResource(id: Int): Color = Color(LocalContext.current.resources.getColor(id, null))

@Composable @JvmName("a") fun colorResourceA(id: Int): Long = colorResource(id).value.toLong()
