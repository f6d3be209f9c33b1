// Stand-in: the theme's small shape (Material's Shapes.small, 4dp rounded corners) under a made-up package that the
// app's compiled Java uses.
package shapes;

public final class ShapesKt {
    private ShapesKt() {
    }

    public static CornerShape getSmallShape() {
        return (CornerShape) androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(4f);
    }
}
