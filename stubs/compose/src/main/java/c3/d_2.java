// Stand-in: Compose's Density (androidx.compose.ui.unit.Density) under the shortened name that the app's compiled Java
// uses; the real Density implements it. A1 is Dp.toPx, B0 Dp.roundToPx, n1 Int.toDp.
package c3;

public interface d_2 {
    default float A1(float dp) {
        return dp * ((androidx.compose.ui.unit.Density) this).getDensity();
    }

    default int B0(float dp) {
        return (int) (dp * ((androidx.compose.ui.unit.Density) this).getDensity());
    }

    /** Float.toDp */
    default float n1(float px) {
        return px / ((androidx.compose.ui.unit.Density) this).getDensity();
    }

    default float n1(int px) {
        return px / ((androidx.compose.ui.unit.Density) this).getDensity();
    }
}
