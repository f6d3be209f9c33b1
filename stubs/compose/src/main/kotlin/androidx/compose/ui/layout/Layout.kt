// Stand-in: Compose UI layout types (MeasurePolicy, ContentScale, LayoutCoordinates, onGloballyPositioned). Nothing is
// measured: positions are zero, and onGloballyPositioned callbacks are not called.
package androidx.compose.ui.layout

import androidx.compose.ui.InertModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

/** The real interface also implements the shortened names that the app's compiled Java uses for it. */
interface MeasurePolicy : measure.MeasurePolicy, layout.MeasurePolicy

interface ContentScale : layout.ContentScale {
    companion object : layout.ContentScale.Companion {
        @JvmStatic val Crop: ContentScale = ScaleValue("Crop")
        @JvmStatic val Fit: ContentScale = ScaleValue("Fit")
        @JvmStatic val FillHeight: ContentScale = ScaleValue("FillHeight")
        @JvmStatic val FillWidth: ContentScale = ScaleValue("FillWidth")
        @JvmStatic val Inside: ContentScale = ScaleValue("Inside")
        @JvmStatic val FillBounds: ContentScale = ScaleValue("FillBounds")
        @JvmStatic val None: ContentScale = ScaleValue("None")
    }
}

class ScaleValue(val name: String) : ContentScale {
    override fun toString() = name
}

interface LayoutCoordinates : e2.v_2, coordinates.LayoutCoordinates {
    val size: IntSize get() = IntSize(0, 0)
    val isAttached: Boolean get() = true
}

fun LayoutCoordinates.positionInRoot(): Offset = Offset.Zero
fun LayoutCoordinates.positionInWindow(): Offset = Offset.Zero
fun LayoutCoordinates.boundsInRoot(): Rect = Rect.Zero
fun LayoutCoordinates.boundsInWindow(): Rect = Rect.Zero

fun i1.l_2.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = (this as Modifier).then(InertModifier("onGloballyPositioned"))
fun i1.l_2.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = (this as Modifier).then(InertModifier("onSizeChanged"))
