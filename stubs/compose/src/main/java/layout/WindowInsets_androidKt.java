// Stand-in: Compose's WindowInsets_androidKt (androidx.compose.foundation.layout.WindowInsets_androidKt) under the made-up package that the app's
// compiled Java uses; each member hands on to the real one (see the letters in the real file).
package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.WindowInsets;

public final class WindowInsets_androidKt {
    private WindowInsets_androidKt() {
    }

    public static WindowInsets b(Object companion, Composer composer, int changed) {
        return androidx.compose.foundation.layout.WindowInsets_androidKt.b(companion, composer, changed);
    }

    public static WindowInsets f(Object companion, Composer composer, int changed) {
        return androidx.compose.foundation.layout.WindowInsets_androidKt.f(companion, composer, changed);
    }
}
