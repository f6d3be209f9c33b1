// Stand-in: the material icon Filled.Search (androidx.compose.material.icons.filled.SearchKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class i_2 {
    private i_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.filled.SearchKt.getSearch((androidx.compose.material.icons.Icons.Filled) icons);
    }
}
