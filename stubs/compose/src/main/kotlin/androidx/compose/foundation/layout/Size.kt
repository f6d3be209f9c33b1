// Stand-in: Compose foundation layout (Size). Nothing is measured or placed: sizes and paddings are inert
// modifiers, and Row/Column/Box record a "layout" node in the UI tree that takes what their modifier shows (a click,
// a description) and nests their children. Members named by a letter are the shortened names under which the app's
// compiled Java calls the same functions (most are the compiled "$default" forms: a mask of the arguments left out,
// then a marker).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.UiTree
import androidx.compose.ui.Alignment
import androidx.compose.ui.InertModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Sizes and paddings: inert.
internal fun i1.l_2.inert(name: String): Modifier = (this as Modifier).then(InertModifier(name))

/**
 * Drops the fraction and only appends a named inert modifier, while Compose fills that fraction of
 * the incoming maximum, so 0.5f and 1f give the same chain here.
 */
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = inert("fillMaxWidth")
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = inert("fillMaxHeight")
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = inert("fillMaxSize")
@JvmName("width") fun i1.l_2.width(width: Dp): Modifier = inert("width")
@JvmName("height") fun i1.l_2.height(height: Dp): Modifier = inert("height")
@JvmName("size") fun i1.l_2.size(size: Dp): Modifier = inert("size")
@JvmName("size") fun i1.l_2.size(width: Dp, height: Dp): Modifier = inert("size")
@JvmName("size") fun i1.l_2.size(size: androidx.compose.ui.unit.DpSize): Modifier = inert("size")
/**
 * Appends the same "width" name as width, so nothing tells the two apart, while Compose's required
 * forms ignore the incoming constraints.
 */
@JvmName("requiredWidth") fun i1.l_2.requiredWidth(width: Dp): Modifier = inert("width")
@JvmName("requiredHeight") fun i1.l_2.requiredHeight(height: Dp): Modifier = inert("height")
@JvmName("requiredSize") fun i1.l_2.requiredSize(size: Dp): Modifier = inert("size")
@JvmName("widthIn") fun i1.l_2.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = inert("widthIn")
@JvmName("heightIn") fun i1.l_2.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = inert("heightIn")
@JvmName("sizeIn") fun i1.l_2.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier = inert("sizeIn")
@JvmName("defaultMinSize") fun i1.l_2.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = inert("defaultMinSize")
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false): Modifier = inert("wrapContentWidth")
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false): Modifier = inert("wrapContentHeight")
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = inert("wrapContentSize")
fun i1.l_2.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = inert("aspectRatio")
fun i1.l_2.width(intrinsicSize: IntrinsicSize): Modifier = inert("width")
fun i1.l_2.height(intrinsicSize: IntrinsicSize): Modifier = inert("height")

enum class IntrinsicSize { Min, Max }


// Shortened names (the compiled Java's): the $default forms take the mask of left-out arguments and a marker.
internal fun i1.l_2.m(): Modifier = this as Modifier
@JvmName("a") fun sizeA(m: i1.l_2, minWidth: Float, minHeight: Float): Modifier = m.m().inert("defaultMinSize")
@JvmName("b") fun sizeB(m: i1.l_2, minWidth: Float, minHeight: Float, mask: Int, marker: Any?): Modifier = m.m().inert("defaultMinSize")
@JvmName("c") fun sizeC(m: i1.l_2, fraction: Float): Modifier = m.m().fillMaxHeight(fraction)
/**
 * Ignores both the mask and the fraction: with mask 0 and fraction 0.5f it still calls
 * fillMaxHeight with its default 1f, while Compose's $default form would pass 0.5f.
 */
@JvmName("d") fun sizeD(m: i1.l_2, fraction: Float, mask: Int, marker: Any?): Modifier = m.m().fillMaxHeight()
@JvmName("e") fun sizeE(m: i1.l_2, fraction: Float): Modifier = m.m().fillMaxSize(fraction)
@JvmName("f") fun sizeF(m: i1.l_2, fraction: Float, mask: Int, marker: Any?): Modifier = m.m().fillMaxSize()
@JvmName("g") fun sizeG(m: i1.l_2, fraction: Float): Modifier = m.m().fillMaxWidth(fraction)
@JvmName("h") fun sizeH(m: i1.l_2, fraction: Float, mask: Int, marker: Any?): Modifier = m.m().fillMaxWidth()
@JvmName("i") fun sizeI(m: i1.l_2, height: Float): Modifier = m.m().height(Dp(height))
@JvmName("j") fun sizeJ(m: i1.l_2, min: Float, max: Float): Modifier = m.m().inert("heightIn")
@JvmName("k") fun sizeK(m: i1.l_2, min: Float, max: Float, mask: Int, marker: Any?): Modifier = m.m().inert("heightIn")
@JvmName("p") fun sizeP(m: i1.l_2, size: Float): Modifier = m.m().size(Dp(size))
@JvmName("q") fun sizeQ(m: i1.l_2, width: Float, height: Float): Modifier = m.m().size(Dp(width), Dp(height))
@JvmName("t") fun sizeT(m: i1.l_2, width: Float): Modifier = m.m().width(Dp(width))
@JvmName("u") fun sizeU(m: i1.l_2, min: Float, max: Float): Modifier = m.m().inert("widthIn")
@JvmName("v") fun sizeV(m: i1.l_2, min: Float, max: Float, mask: Int, marker: Any?): Modifier = m.m().inert("widthIn")
/**
 * Drops align and unbounded, while Compose uses them to place the content inside the measured
 * height.
 */
@JvmName("w") fun sizeW(m: i1.l_2, align: Any?, unbounded: Boolean): Modifier = m.m().inert("wrapContentHeight")
@JvmName("x") fun sizeX(m: i1.l_2, align: Any?, unbounded: Boolean, mask: Int, marker: Any?): Modifier = m.m().inert("wrapContentHeight")
@JvmName("y") fun sizeY(m: i1.l_2, align: Any?, unbounded: Boolean): Modifier = m.m().inert("wrapContentSize")
@JvmName("z") fun sizeZ(m: i1.l_2, align: Any?, unbounded: Boolean, mask: Int, marker: Any?): Modifier = m.m().inert("wrapContentSize")
@JvmName("A") fun sizeA2(m: i1.l_2, align: Any?, unbounded: Boolean): Modifier = m.m().inert("wrapContentWidth")
@JvmName("B") fun sizeB2(m: i1.l_2, align: Any?, unbounded: Boolean, mask: Int, marker: Any?): Modifier = m.m().inert("wrapContentWidth")

// The compiled "$default" forms under their real names (the compiler's own are synthetic, which javac does not see).
@JvmName("fillMaxWidth\$default") fun fillMaxWidthDefault(m: i1.l_2, fraction: Float, mask: Int, marker: Any?): Modifier = m.m().fillMaxWidth()
@JvmName("fillMaxHeight\$default") fun fillMaxHeightDefault(m: i1.l_2, fraction: Float, mask: Int, marker: Any?): Modifier = m.m().fillMaxHeight()
@JvmName("fillMaxSize\$default") fun fillMaxSizeDefault(m: i1.l_2, fraction: Float, mask: Int, marker: Any?): Modifier = m.m().fillMaxSize()
@JvmName("wrapContentWidth\$default") fun wrapContentWidthDefault(m: i1.l_2, align: Any?, unbounded: Boolean, mask: Int, marker: Any?): Modifier = m.m().wrapContentWidth()
@JvmName("wrapContentHeight\$default") fun wrapContentHeightDefault(m: i1.l_2, align: Any?, unbounded: Boolean, mask: Int, marker: Any?): Modifier = m.m().wrapContentHeight()
@JvmName("wrapContentSize\$default") fun wrapContentSizeDefault(m: i1.l_2, align: Any?, unbounded: Boolean, mask: Int, marker: Any?): Modifier = m.m().wrapContentSize()
