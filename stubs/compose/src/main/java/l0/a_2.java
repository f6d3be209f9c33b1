// Stand-in: the material icon AutoMirrored.Filled.ArrowBack (androidx.compose.material.icons.automirrored.filled.ArrowBackKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package l0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack((androidx.compose.material.icons.Icons.AutoMirrored.Filled) icons);
    }
}
