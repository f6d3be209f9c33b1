// Stand-in: Compose's LayoutCoordinates (androidx.compose.ui.layout.LayoutCoordinates) under the shortened name that
// the app's compiled Java uses; the real LayoutCoordinates implements it.
package e2;

public interface v_2 {
}
