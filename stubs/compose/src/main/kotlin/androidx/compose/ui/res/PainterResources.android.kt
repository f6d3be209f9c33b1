// Stand-in: Compose's painterResource: the painter only keeps the drawable's resource name (nothing is drawn).
// c is the shortened name the app's compiled Java calls.
@file:JvmName("PainterResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.NamedPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun painterResource(id: Int): Painter = NamedPainter(resourceName(LocalContext.current, id))

@Composable @JvmName("c") fun painterResourceC(id: Int): Painter = painterResource(id)
