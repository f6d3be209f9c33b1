// Stand-in: Compose's Dp (androidx.compose.ui.unit.Dp) under the shortened name that the app's compiled Java uses:
// k is its constructor (a Dp is its float in compiled code), j its compareTo.
package c3;

public interface h_2 {
    static float k(float value) {
        return androidx.compose.ui.unit.Dp.k(value);
    }

    static int j(float a, float b) {
        return Float.compare(a, b);
    }
}
