// Stand-in: Compose's RowKt (androidx.compose.foundation.layout.RowKt) under the shortened name that the app's
// compiled Java uses: b is rowMeasurePolicy, which hands on to the real one.
package x;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

public final class g0_2 {
    private g0_2() {
    }

    public static MeasurePolicy b(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.b(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
