// Stand-in: Compose's ImageBitmap (androidx.compose.ui.graphics.ImageBitmap) under the shortened name that the app's
// compiled Java uses; the real ImageBitmap implements it.
package p1;

public interface d3_2 {
}
