// Stand-in: Compose's TextUnitKt (androidx.compose.ui.unit.TextUnitKt) under the shortened name that the app's
// compiled Java uses: d, e, f are the sp builders for double, float and int; each hands on to the real one.
package c3;

import androidx.compose.ui.unit.TextUnitKt;

public final class w_2 {
    private w_2() {
    }

    public static long d(double value) {
        return TextUnitKt.d(value);
    }

    public static long e(float value) {
        return TextUnitKt.e(value);
    }

    public static long f(int value) {
        return TextUnitKt.f(value);
    }
}
