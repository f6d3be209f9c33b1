// Stand-in: Compose's CornerBasedShape (androidx.compose.foundation.shape) under the shortened name that the app's
// compiled Java uses; the real shapes implement it.
package d0;

public interface f_2 extends androidx.compose.ui.graphics.Shape {
}
