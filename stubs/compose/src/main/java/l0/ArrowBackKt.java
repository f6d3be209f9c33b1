// Stand-in: the material icon AutoMirrored.Filled.ArrowBack (androidx.compose.material.icons.automirrored.filled.ArrowBackKt)
// under the shortened package that the app's compiled Java uses; it hands on to the real getter.
package l0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ArrowBackKt {
    private ArrowBackKt() {
    }

    public static ImageVector getArrowBack(Object icons) {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack((androidx.compose.material.icons.Icons.AutoMirrored.Filled) icons);
    }
}
