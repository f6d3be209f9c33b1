// Stand-in: Compose's IntOffset (androidx.compose.ui.unit.IntOffset) under a second shortened name that the app's
// compiled Java uses.
package c3;

public interface IntOffset extends n_2 {
    static long d(long packedValue) {
        return androidx.compose.ui.unit.IntOffset.d(packedValue);
    }
}
