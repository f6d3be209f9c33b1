// Stand-in: Compose's RoundedCornerShape (androidx.compose.foundation.shape.RoundedCornerShape) under the shortened
// package that the app's compiled Java uses; the real class implements it.
package d0;

public interface RoundedCornerShape extends f_2 {
}
