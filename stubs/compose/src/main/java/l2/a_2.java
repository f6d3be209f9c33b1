// Stand-in: Compose's colorResource (androidx.compose.ui.res.ColorResources_androidKt) under the shortened name that
// the app's compiled Java uses; a hands on to the real one (a colour is its long in compiled code).
package l2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class a_2 {
    private a_2() {
    }

    public static long a(int id, Composer composer, int changed) {
        return ColorResources_androidKt.a(id, composer, changed);
    }
}
