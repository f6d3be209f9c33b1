// Stand-in: the window-core WindowWidthSizeClass under the shortened name that the app's compiled Java uses; c, d and e
// are its COMPACT, MEDIUM and EXPANDED values.
package m7;

import androidx.compose.material3.adaptive.WindowWidthSizeClass;

public final class c_2 {
    public static final WindowWidthSizeClass c = WindowWidthSizeClass.COMPACT;
    public static final WindowWidthSizeClass d = WindowWidthSizeClass.MEDIUM;
    public static final WindowWidthSizeClass e = WindowWidthSizeClass.EXPANDED;

    private c_2() {
    }
}
