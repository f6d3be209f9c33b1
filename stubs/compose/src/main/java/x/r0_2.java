// Stand-in: Compose's WindowInsetsKt (androidx.compose.foundation.layout.WindowInsetsKt) under the shortened name that the app's
// compiled Java uses; each member hands on to the real one (see the letters in the real file).
package x;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.WindowInsets;

public final class r0_2 {
    private r0_2() {
    }

    public static WindowInsets e(Object insets, Object other) {
        return androidx.compose.foundation.layout.WindowInsetsKt.e(insets, other);
    }
}
