/*
 * Stand-in (no Compose library): AndroidView of ui-viewinterop. The view is made once by factory (with the
 * composition's context) and updated on each composition; it is not attached to a window. A ComposeView made this
 * way has its content composed in place, so that what it shows is part of the UI tree; any other view is a node of
 * its own. onRelease is called when the composition ends.
 */
@file:JvmName("AndroidViewImplKt")
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Record
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Any?, onReset: ((T) -> Unit)?, onRelease: (T) -> Unit, update: (T) -> Unit) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    update(view)
    val node = Record.open("view", modifier, description = view.javaClass.simpleName)
    if (view is AbstractComposeView) view.Content()
    Record.close(node)
    DisposableEffect(view) { onDispose { onRelease(view) } }
}
