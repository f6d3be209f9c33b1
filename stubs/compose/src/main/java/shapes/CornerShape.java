// Stand-in: Compose's CornerBasedShape (androidx.compose.foundation.shape.CornerBasedShape) under a made-up package that
// the app's compiled Java uses; the real shape implements it.
package shapes;

public interface CornerShape {
}
