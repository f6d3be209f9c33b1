/*
 * Stand-in (no Compose library): setContent for a ComponentActivity, as in activity-compose: the content goes into a
 * ComposeView that becomes the activity's content view (and composes when the window attaches it).
 */
@file:JvmName("ComponentActivityKt")
package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(parent: CompositionContext?, content: @Composable () -> Unit) {
    val root = window.decorView.findViewById<ViewGroup>(android.R.id.content)
    val existing = root?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setContent(content)
        return
    }
    val view = ComposeView(this)
    view.setContent(content)
    setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}

fun ComponentActivity.setContent(content: @Composable () -> Unit) = setContent(null, content)

/** The compiled form with defaults, as the app's compiled Java calls it (mask 1: no parent). */
@JvmName("setContent\$default")
fun setContentDefault(activity: ComponentActivity, parent: CompositionContext?, content: @Composable () -> Unit, mask: Int, marker: Any?) =
    activity.setContent(if (mask and 1 != 0) null else parent, content)
