// Stand-in: Compose's vectorResource: the vector only keeps the drawable's resource name (nothing is drawn).
// b is the shortened name the app's compiled Java calls.
@file:JvmName("VectorResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext

@Composable
fun ImageVector.Companion.vectorResource(id: Int): ImageVector = ImageVector(resourceName(LocalContext.current, id))

@Composable @JvmName("b") fun vectorResourceB(companion: Any?, id: Int): ImageVector = ImageVector.vectorResource(id)
