// Stand-in: Compose's WindowInsets_androidKt (androidx.compose.foundation.layout.WindowInsets_androidKt) under the shortened name that the app's
// compiled Java uses; each member hands on to the real one (see the letters in the real file).
package x;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.WindowInsets;

public final class v0_2 {
    private v0_2() {
    }

    public static WindowInsets b(Object companion, Composer composer, int changed) {
        return androidx.compose.foundation.layout.WindowInsets_androidKt.b(companion, composer, changed);
    }

    public static WindowInsets c(Object companion, Composer composer, int changed) {
        return androidx.compose.foundation.layout.WindowInsets_androidKt.c(companion, composer, changed);
    }

    public static WindowInsets f(Object companion, Composer composer, int changed) {
        return androidx.compose.foundation.layout.WindowInsets_androidKt.f(companion, composer, changed);
    }
}
