// Stand-in: Compose's LayoutCoordinates (androidx.compose.ui.layout.LayoutCoordinates) under a made-up package that the
// app's compiled Java uses; the real interface implements it.
package coordinates;

public interface LayoutCoordinates extends e2.v_2 {
}
