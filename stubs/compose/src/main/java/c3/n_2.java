// Stand-in: Compose's IntOffset (androidx.compose.ui.unit.IntOffset) under the shortened name that the app's compiled
// Java uses; the real IntOffset implements it, d is its constructor (packed x and y).
package c3;

public interface n_2 {
    static long d(long packedValue) {
        return androidx.compose.ui.unit.IntOffset.d(packedValue);
    }
}
