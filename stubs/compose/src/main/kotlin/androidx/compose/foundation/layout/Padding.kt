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

interface PaddingValues : x.a0_2, x.PaddingValues, layout.PaddingValues, foundation.PaddingValues {
    fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp
    fun calculateTopPadding(): Dp
    fun calculateRightPadding(layoutDirection: LayoutDirection): Dp
    fun calculateBottomPadding(): Dp

    /** calculateBottomPadding as the compiled Java calls it (by its plain JVM name, the Dp as a float). */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("calculateBottomPadding")
    fun bottomPaddingForJava(): Float = calculateBottomPadding().value
}

class PaddingValuesImpl(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) = start
    override fun calculateTopPadding() = top
    override fun calculateRightPadding(layoutDirection: LayoutDirection) = end
    override fun calculateBottomPadding() = bottom
}

@JvmName("PaddingValues") fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)
@JvmName("PaddingValues") fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
@JvmName("PaddingValues") fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues = PaddingValuesImpl(start, top, end, bottom)
fun PaddingValues.calculateStartPadding(layoutDirection: LayoutDirection): Dp = calculateLeftPadding(layoutDirection)
fun PaddingValues.calculateEndPadding(layoutDirection: LayoutDirection): Dp = calculateRightPadding(layoutDirection)


@JvmName("padding") fun i1.l_2.padding(all: Dp): Modifier = inert("padding")
@JvmName("padding") fun i1.l_2.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = inert("padding")
@JvmName("padding") fun i1.l_2.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = inert("padding")
fun i1.l_2.padding(paddingValues: PaddingValues): Modifier = inert("padding")
@JvmName("absolutePadding") fun i1.l_2.absolutePadding(left: Dp = Dp(0f), top: Dp = Dp(0f), right: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = inert("padding")

// Shortened names (the compiled Java's): the $default forms take the mask of left-out arguments and a marker.
@JvmName("a") fun paddingA(all: Float): PaddingValues = PaddingValues(Dp(all))
@JvmName("b") fun paddingB(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(Dp(horizontal), Dp(vertical))
@JvmName("c") fun paddingC(horizontal: Float, vertical: Float, mask: Int, marker: Any?): PaddingValues =
    PaddingValues(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))
@JvmName("d") fun paddingD(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
@JvmName("e") fun paddingE(start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): PaddingValues =
    PaddingValues(Dp(if (mask and 1 != 0) 0f else start), Dp(if (mask and 2 != 0) 0f else top), Dp(if (mask and 4 != 0) 0f else end), Dp(if (mask and 8 != 0) 0f else bottom))
@JvmName("h") fun paddingH(m: i1.l_2, paddingValues: Any?): Modifier = (m as Modifier).inert("padding")
@JvmName("i") fun paddingI(m: i1.l_2, all: Float): Modifier = (m as Modifier).inert("padding")
@JvmName("j") fun paddingJ(m: i1.l_2, horizontal: Float, vertical: Float): Modifier = (m as Modifier).inert("padding")
@JvmName("b") fun paddingBModifier(m: i1.l_2, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier = (m as Modifier).inert("padding")
@JvmName("k") fun paddingK(m: i1.l_2, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier = (m as Modifier).inert("padding")
@JvmName("l") fun paddingL(m: i1.l_2, start: Float, top: Float, end: Float, bottom: Float): Modifier = (m as Modifier).inert("padding")
@JvmName("m") fun paddingM(m: i1.l_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier = (m as Modifier).inert("padding")

/** padding(PaddingValues) for the compiled Java's shortened PaddingValues type. */
@JvmName("padding") fun paddingAlias(m: i1.l_2, paddingValues: x.a0_2): Modifier = (m as Modifier).inert("padding")
/** The bottom padding's value (for x.a0_2.a). */
fun bottomPaddingOf(paddingValues: PaddingValues): Float = paddingValues.calculateBottomPadding().value
