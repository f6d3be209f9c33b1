// Stand-in: Compose's text selection colours; carried only, nothing is drawn.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class TextSelectionColors(val handleColor: Color, val backgroundColor: Color) {
    /** The compiled Java's form: the colours as longs, then a marker. */
    constructor(handleColor: Long, backgroundColor: Long, marker: Any?) : this(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
}

/** LocalTextSelectionColors under its shortened name. */
fun b(): ProvidableCompositionLocal<TextSelectionColors> = LocalTextSelectionColors

val LocalTextSelectionColors: ProvidableCompositionLocal<TextSelectionColors> =
    staticCompositionLocalOf { TextSelectionColors(Color(0xFF4286F4), Color(0x664286F4)) }
