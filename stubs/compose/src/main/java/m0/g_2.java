// Stand-in: the material icon Filled.MoreVert (androidx.compose.material.icons.filled.MoreVertKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class g_2 {
    private g_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.filled.MoreVertKt.getMoreVert((androidx.compose.material.icons.Icons.Filled) icons);
    }
}
