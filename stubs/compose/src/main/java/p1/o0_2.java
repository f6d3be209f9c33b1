// Stand-in: Compose's asImageBitmap (androidx.compose.ui.graphics.AndroidImageBitmap_androidKt) under the shortened
// name that the app's compiled Java uses; c hands on to the real one.
package p1;

public final class o0_2 {
    private o0_2() {
    }

    public static androidx.compose.ui.graphics.ImageBitmap c(android.graphics.Bitmap bitmap) {
        return androidx.compose.ui.graphics.GraphicsKt.asImageBitmap(bitmap);
    }
}
