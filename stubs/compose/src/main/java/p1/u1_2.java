// Stand-in: Compose's ColorKt (androidx.compose.ui.graphics.ColorKt) under the shortened name that the app's compiled
// Java uses; each letter hands on to the real one (a colour is its long).
package p1;

import androidx.compose.ui.graphics.ColorKt;

public final class u1_2 {
    private u1_2() {
    }

    public static long b(int color) {
        return ColorKt.b(color);
    }

    public static long d(long color) {
        return ColorKt.d(color);
    }

    public static long g(long color, long background) {
        return ColorKt.g(color, background);
    }

    public static int j(long color) {
        return ColorKt.j(color);
    }
}
