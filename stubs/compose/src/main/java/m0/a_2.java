// Stand-in: the material icon Filled.Add (androidx.compose.material.icons.filled.AddKt) under the shortened name that the
// app's compiled Java uses; a hands on to the real getter.
package m0;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {
    }

    public static ImageVector a(Object icons) {
        return androidx.compose.material.icons.filled.AddKt.getAdd((androidx.compose.material.icons.Icons.Filled) icons);
    }
}
