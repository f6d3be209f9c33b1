// Stand-in: Compose's ColumnScope (androidx.compose.foundation.layout.ColumnScope) under the shortened name that the
// app's compiled Java uses; the real ColumnScope implements it. c is the compiled weight$default.
package x;

import androidx.compose.ui.Modifier;

public interface i_2 extends c_2 {
    static Modifier c(Object scope, i1.l_2 modifier, float weight, boolean fill, int mask, Object marker) {
        return androidx.compose.foundation.layout.ColumnScope.c(scope, modifier, weight, fill, mask, marker);
    }
}
