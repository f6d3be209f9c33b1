// Stand-in: Compose's WindowInsetsPaddingKt (androidx.compose.foundation.layout.WindowInsetsPaddingKt) under the made-up package that the app's
// compiled Java uses; each member hands on to the real one (see the letters in the real file).
package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.WindowInsets;

public final class WindowInsetsPaddingKt {
    private WindowInsetsPaddingKt() {
    }

    public static Modifier d(i1.l_2 modifier, Object insets) {
        return androidx.compose.foundation.layout.WindowInsetsPaddingKt.d(modifier, insets);
    }
}
