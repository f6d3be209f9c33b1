// Stand-in: Compose's Dp (androidx.compose.ui.unit.Dp) under a second shortened name that the app's compiled Java
// uses; the real Dp implements it (p is its unboxed value), the statics are its constructor and box.
package c3;

public interface Dp extends h_2 {
    float p();

    static float k(float value) {
        return androidx.compose.ui.unit.Dp.k(value);
    }

    static float dp(float value) {
        return androidx.compose.ui.unit.Dp.k(value);
    }

    static float of(float value) {
        return androidx.compose.ui.unit.Dp.k(value);
    }

    static Dp g(float value) {
        return (Dp) androidx.compose.ui.unit.UnitBoxes.dp(value);
    }
}
