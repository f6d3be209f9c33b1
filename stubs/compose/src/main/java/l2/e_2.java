// Stand-in: Compose's PrimitiveResources_androidKt (androidx.compose.ui.res) under the shortened name that the app's
// compiled Java uses: a booleanResource, b dimensionResource; each hands on to the real one.
package l2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

public final class e_2 {
    private e_2() {
    }

    public static boolean a(int id, Composer composer, int changed) {
        return PrimitiveResources_androidKt.a(id, composer, changed);
    }

    public static float b(int id, Composer composer, int changed) {
        return PrimitiveResources_androidKt.b(id, composer, changed);
    }
}
