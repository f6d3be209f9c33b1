// Stand-in: Compose's BoxKt (androidx.compose.foundation.layout.BoxKt) under the shortened name that the app's
// compiled Java uses: a is Box(modifier), g maybeCachedBoxMeasurePolicy; both hand on to the real ones.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

public final class d_2 {
    private d_2() {
    }

    public static void a(i1.l_2 modifier, Composer composer, int changed) {
        BoxKt.a(modifier, composer, changed);
    }

    public static MeasurePolicy g(Object alignment, boolean propagateMinConstraints) {
        return BoxKt.g(alignment, propagateMinConstraints);
    }
}
