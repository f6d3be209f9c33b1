// Stand-in: Compose's RectangleShapeKt, the file class of RectangleShape, as the app's compiled Java calls it
// (a is the getter of RectangleShape).
package androidx.compose.ui.graphics;

public final class RectangleShapeKt {
    private RectangleShapeKt() {
    }

    public static RectangleShape a() {
        return RectangleShape.INSTANCE;
    }
}
