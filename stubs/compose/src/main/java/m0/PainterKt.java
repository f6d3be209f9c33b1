// Stand-in: Compose's rememberVectorPainter (androidx.compose.ui.graphics.vector.VectorPainterKt) under the shortened
// package that the app's compiled Java uses. Not composable here: a vector painter only keeps the vector's name.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainter;

public final class PainterKt {
    private PainterKt() {
    }

    public static VectorPainter rememberVectorPainter(Object image) {
        return new VectorPainter((ImageVector) image);
    }
}
