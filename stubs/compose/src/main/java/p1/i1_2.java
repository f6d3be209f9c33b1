// Stand-in: Compose's Brush (androidx.compose.ui.graphics.Brush) under the shortened name that the app's compiled Java
// uses; the real Brush implements it. b is its Companion; a_2.c is the compiled linearGradient "$default".
package p1;

import java.util.List;

public interface i1_2 {
    interface a_2 {
        @SuppressWarnings({"rawtypes", "unchecked"})
        static androidx.compose.ui.graphics.Brush c(Object companion, List colors, long start, long end, int tileMode, int mask, Object marker) {
            java.util.ArrayList<androidx.compose.ui.graphics.Color> list = new java.util.ArrayList<>();
            for (Object c : colors) {
                list.add((androidx.compose.ui.graphics.Color) (c instanceof androidx.compose.ui.graphics.Color ? c : s1_2.i((Long) c)));
            }
            return new androidx.compose.ui.graphics.GradientBrush(list);
        }
    }

    androidx.compose.ui.graphics.Brush.Companion b = androidx.compose.ui.graphics.Brush.Companion;
}
