// Stand-in: Compose's Dp (androidx.compose.ui.unit.Dp) under a made-up package that the app's compiled Java uses;
// of is its constructor.
package dimension;

public interface Dp extends c3.Dp {
    static float of(float value) {
        return androidx.compose.ui.unit.Dp.k(value);
    }
}
