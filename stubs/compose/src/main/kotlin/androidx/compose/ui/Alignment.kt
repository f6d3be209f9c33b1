// Stand-in: Compose's Alignment values. Positions mean nothing here (nothing is laid out), so each value only
// keeps its name. The interfaces also implement the shortened names the app's compiled Java uses (i1.e_2, i1.Alignment, ui.Alignment).
package androidx.compose.ui

interface Alignment : i1.Alignment, ui.Alignment {
    interface Horizontal : i1.Alignment.Horizontal
    interface Vertical : i1.Alignment.Vertical

    companion object : ui.Alignment.Companion {
        @JvmStatic val TopStart: Alignment = BiasAlignment("TopStart")
        @JvmStatic val TopCenter: Alignment = BiasAlignment("TopCenter")
        @JvmStatic val TopEnd: Alignment = BiasAlignment("TopEnd")
        @JvmStatic val CenterStart: Alignment = BiasAlignment("CenterStart")
        @JvmStatic val Center: Alignment = BiasAlignment("Center")
        @JvmStatic val CenterEnd: Alignment = BiasAlignment("CenterEnd")
        @JvmStatic val BottomStart: Alignment = BiasAlignment("BottomStart")
        @JvmStatic val BottomCenter: Alignment = BiasAlignment("BottomCenter")
        @JvmStatic val BottomEnd: Alignment = BiasAlignment("BottomEnd")
        @JvmStatic val Top: Vertical = BiasAlignment("Top")
        @JvmStatic @get:JvmName("centerVerticallyValue") val CenterVertically: Vertical = BiasAlignment("CenterVertically")
        @JvmStatic val Bottom: Vertical = BiasAlignment("Bottom")
        @JvmStatic @get:JvmName("startValue") val Start: Horizontal = BiasAlignment("Start")
        @JvmStatic val CenterHorizontally: Horizontal = BiasAlignment("CenterHorizontally")
        @JvmStatic val End: Horizontal = BiasAlignment("End")
    }
}

/** One alignment value; it serves as an Alignment, a Vertical and a Horizontal alike. */
class BiasAlignment(val name: String) : Alignment, Alignment.Horizontal, Alignment.Vertical {
    override fun toString() = name
}
