// Stand-in: Compose's rowMeasurePolicy (androidx.compose.foundation.layout.RowKt) under another made-up package that
// the app's compiled Java uses; it hands on to the real one.
package layouts;

public final class RowKt {
    private RowKt() {
    }

    public static measure.MeasurePolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment,
                                                         androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.b(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
