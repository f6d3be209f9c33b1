// Stand-in: Compose's vectorResource (androidx.compose.ui.res.VectorResources_androidKt) under the made-up package that the app's
// compiled Java uses; b hands on to the real one.
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;

public final class VectorResourcesKt {
    private VectorResourcesKt() {
    }

    public static ImageVector b(Object companion, int id, Composer composer, int changed) {
        return VectorResources_androidKt.b(companion, id, composer, changed);
    }

    public static ImageVector vectorResource(Object companion, int id, Composer composer, int changed) {
        return VectorResources_androidKt.b(companion, id, composer, changed);
    }
}
