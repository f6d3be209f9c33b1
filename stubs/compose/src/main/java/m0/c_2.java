// Stand-in: the material icon Filled.Check (androidx.compose.material.icons.filled.CheckKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class c_2 {
    private c_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.filled.CheckKt.getCheck((androidx.compose.material.icons.Icons.Filled) icons);
    }
}
