// Stand-in: Compose's CircleShape (androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape) under a
// made-up name that the app's compiled Java uses.
package d0;

public final class ShapeDefaults {
    private ShapeDefaults() {
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape getCircle() {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
    }
}
