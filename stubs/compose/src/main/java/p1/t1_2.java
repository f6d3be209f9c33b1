// Stand-in: Compose's ColorFilter (androidx.compose.ui.graphics.ColorFilter) under the shortened name that the app's
// compiled Java uses; b is its Companion, a_2.b the compiled tint "$default" (the colour as a long).
package p1;

public interface t1_2 {
    interface a_2 {
        static androidx.compose.ui.graphics.ColorFilter b(Object companion, long color, int blendMode, int mask, Object marker) {
            return new androidx.compose.ui.graphics.ColorFilter(color);
        }
    }

    androidx.compose.ui.graphics.ColorFilter.Companion b = androidx.compose.ui.graphics.ColorFilter.Companion;
}
