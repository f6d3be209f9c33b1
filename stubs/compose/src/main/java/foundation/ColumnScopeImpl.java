// Stand-in: the compiled weight$default of Compose's ColumnScope (androidx.compose.foundation.layout.ColumnScope) under
// another made-up package that the app's compiled Java uses; it hands on to the real one.
package foundation;

public final class ColumnScopeImpl {
    private ColumnScopeImpl() {
    }

    public static androidx.compose.ui.Modifier weight$default(Object scope, i1.l_2 modifier, float weight, boolean fill, int mask, Object marker) {
        return androidx.compose.foundation.layout.ColumnScope.Companion.c(scope, modifier, weight, fill, mask, marker);
    }
}
