// Stand-in: the material icon Filled.Close (androidx.compose.material.icons.filled.CloseKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class d_2 {
    private d_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.filled.CloseKt.getClose((androidx.compose.material.icons.Icons.Filled) icons);
    }
}
