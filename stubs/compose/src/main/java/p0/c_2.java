// Stand-in: Material3 adaptive's HingeInfo under the shortened name that the app's compiled Java uses; the real class
// implements it (a: its bounds, d: isSeparating).
package p0;

public interface c_2 {
    androidx.compose.ui.geometry.Rect a();

    boolean d();
}
