// Stand-in: Compose's Density (androidx.compose.ui.unit.Density) under a second shortened name that the app's
// compiled Java uses; the real Density implements it.
package c3;

public interface Density extends d_2 {
}
