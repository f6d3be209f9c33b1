// Stand-in: Compose's columnMeasurePolicy (androidx.compose.foundation.layout.ColumnKt) under another made-up package
// that the app's compiled Java uses; it hands on to the real one.
package foundation;

public final class ColumnPolicy {
    private ColumnPolicy() {
    }

    public static layout.MeasurePolicy measurePolicy(Object verticalArrangement, Object horizontalAlignment,
                                                     androidx.compose.runtime.Composer composer, int changed) {
        return (layout.MeasurePolicy) androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
