// Stand-in: Compose's columnMeasurePolicy (androidx.compose.foundation.layout.ColumnKt) under another made-up package
// that the app's compiled Java uses; it hands on to the real one.
package layouts;

public final class ColumnKt {
    private ColumnKt() {
    }

    public static measure.MeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment,
                                                            androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
