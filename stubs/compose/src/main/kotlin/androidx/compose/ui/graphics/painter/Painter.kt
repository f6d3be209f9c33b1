// Stand-in: Compose's Painter. Nothing is painted; a painter only keeps a name (a drawable's resource name or an
// icon's name) that the UI tree shows for an Icon or Image without a content description. The real class also
// implements the shortened names that the app's compiled Java uses (t1.b_2, t1.Painter, u1.Painter).
package androidx.compose.ui.graphics.painter

abstract class Painter : t1.Painter, u1.Painter {
    abstract val name: String
    override fun toString() = name
}

class NamedPainter(override val name: String) : Painter()

class BitmapPainter(val image: androidx.compose.ui.graphics.ImageBitmap) : Painter() {
    override val name: String get() = "bitmap"
}

class ColorPainter(val color: androidx.compose.ui.graphics.Color) : Painter() {
    override val name: String get() = "color"
}
