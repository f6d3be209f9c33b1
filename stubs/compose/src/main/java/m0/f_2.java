// Stand-in: the material icon Filled.Done (androidx.compose.material.icons.filled.DoneKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class f_2 {
    private f_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.filled.DoneKt.getDone((androidx.compose.material.icons.Icons.Filled) icons);
    }
}
