// Stand-in: Compose's RowKt (androidx.compose.foundation.layout.RowKt) under a made-up package that the app's
// compiled Java uses: a and b are rowMeasurePolicy, which hand on to the real one.
package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowKt {
    private RowKt() {
    }

    public static MeasurePolicy a(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.b(horizontalArrangement, verticalAlignment, composer, changed);
    }

    public static MeasurePolicy b(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.b(horizontalArrangement, verticalAlignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.b(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
