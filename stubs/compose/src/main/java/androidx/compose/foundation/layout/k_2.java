// Stand-in: Compose's OffsetKt (androidx.compose.foundation.layout.OffsetKt) under the shortened name that the app's
// compiled Java uses; each member hands on to the real one.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class k_2 {
    private k_2() {
    }

    public static Modifier a(i1.l_2 modifier, float x, float y) {
        return OffsetKt.a(modifier, x, y);
    }

    public static Modifier b(i1.l_2 modifier, float x, float y, int mask, Object marker) {
        return OffsetKt.b(modifier, x, y, mask, marker);
    }
}
