// Stand-in: Compose's WindowInsetsPadding_androidKt (androidx.compose.foundation.layout.WindowInsetsPadding_androidKt) under the shortened name that the app's
// compiled Java uses; each member hands on to the real one (see the letters in the real file).
package x;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.WindowInsets;

public final class t0_2 {
    private t0_2() {
    }

    public static Modifier a(i1.l_2 modifier) {
        return androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.a(modifier);
    }

    public static Modifier b(i1.l_2 modifier) {
        return androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.b(modifier);
    }
}
