// Stand-in: Compose's Dp constructor (androidx.compose.ui.unit.Dp) under a made-up name that the app's compiled Java calls.
package unit;

public final class Dimens {
    private Dimens() {
    }

    public static float dp(float value) {
        return androidx.compose.ui.unit.Dp.k(value);
    }
}
