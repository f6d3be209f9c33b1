// Stand-in: Compose's ColumnKt (androidx.compose.foundation.layout.ColumnKt) under the shortened name that the app's
// compiled Java uses: a is columnMeasurePolicy, which hands on to the real one.
package x;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnKt {
    private ColumnKt() {
    }

    public static MeasurePolicy a(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.a(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.a(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
