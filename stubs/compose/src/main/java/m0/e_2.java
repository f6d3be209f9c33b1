// Stand-in: the material icon Filled.Delete (androidx.compose.material.icons.filled.DeleteKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class e_2 {
    private e_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete((androidx.compose.material.icons.Icons.Filled) icons);
    }
}
