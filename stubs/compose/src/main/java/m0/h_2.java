// Stand-in: the material icon Filled.Lock (androidx.compose.material.icons.filled.LockKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class h_2 {
    private h_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.filled.LockKt.getLock((androidx.compose.material.icons.Icons.Filled) icons);
    }
}
