// Stand-in: the material icon AutoMirrored.Filled.ArrowForward (androidx.compose.material.icons.automirrored.filled.ArrowForwardKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package l0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    private b_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.automirrored.filled.ArrowForwardKt.getArrowForward((androidx.compose.material.icons.Icons.AutoMirrored.Filled) icons);
    }
}
