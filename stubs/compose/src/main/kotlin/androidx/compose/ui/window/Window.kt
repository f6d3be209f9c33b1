// Stand-in: Compose's Dialog and Popup. While shown they record a "dialog" (or "popup") node around their content,
// with a hidden "dismiss" child that calls onDismissRequest (what a back press or an outside touch would do).
@file:JvmName("WindowImplKt")
package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Record
import androidx.compose.ui.unit.IntOffset

open class DialogProperties(
    val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true, val securePolicy: Any? = null,
    val usePlatformDefaultWidth: Boolean = true, val decorFitsSystemWindows: Boolean = true,
) {
    /** The compiled Java's form: the values, a mask of left-out ones, a marker. */
    constructor(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: Any?, usePlatformDefaultWidth: Boolean,
                decorFitsSystemWindows: Boolean, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) true else dismissOnBackPress, if (mask and 2 != 0) true else dismissOnClickOutside, securePolicy,
            if (mask and 8 != 0) true else usePlatformDefaultWidth, if (mask and 16 != 0) true else decorFitsSystemWindows)
}

open class PopupProperties(
    val focusable: Boolean = false, val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true,
    val clippingEnabled: Boolean = true,
) {
    /** The compiled Java's form: the values, a mask of left-out ones, a marker. */
    constructor(focusable: Boolean, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, clippingEnabled: Boolean, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) false else focusable, if (mask and 2 != 0) true else dismissOnBackPress,
            if (mask and 4 != 0) true else dismissOnClickOutside, if (mask and 8 != 0) true else clippingEnabled)
}

@Composable @JvmName("Dialog")
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) {
    val node = Record.open("dialog")
    content()
    Record.leaf("dismiss", onClick = onDismissRequest).flags.add("back")
    Record.close(node)
}

@Composable @JvmName("Popup")
fun Popup(alignment: Alignment = Alignment.TopStart, offset: IntOffset = IntOffset(0L), onDismissRequest: (() -> Unit)? = null,
          properties: PopupProperties = PopupProperties(), content: @Composable () -> Unit) {
    val node = Record.open("popup")
    content()
    if (onDismissRequest != null) Record.leaf("dismiss", onClick = onDismissRequest).flags.add("back")
    Record.close(node)
}
