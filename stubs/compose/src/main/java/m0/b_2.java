// Stand-in: the material icon Filled.ArrowBack (androidx.compose.material.icons.filled.ArrowBackKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    private b_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack((androidx.compose.material.icons.Icons.Filled) icons);
    }
}
