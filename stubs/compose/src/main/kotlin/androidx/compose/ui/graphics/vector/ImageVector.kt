// Stand-in: Compose's ImageVector: only its name is kept (an icon's or a drawable resource's), nothing is drawn. The
// real class also implements the shortened names that the app's compiled Java uses (u1.d_2, u1.ImageVector).
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.NamedPainter
import androidx.compose.ui.graphics.painter.Painter

class ImageVector(val name: String) : vector.ImageVector {
    override fun toString() = name

    companion object : vector.ImageVector.Companion {
        /** This Companion under its shortened field name. */
        @JvmField val k: Companion = this
    }

    class Builder(val name: String = "vector") {
        fun build(): ImageVector = ImageVector(name)
    }
}

class VectorPainter(val image: ImageVector) : Painter() {
    override val name: String get() = image.name
}

@Composable
fun rememberVectorPainter(image: ImageVector): VectorPainter = VectorPainter(image)
