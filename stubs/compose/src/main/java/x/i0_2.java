// Stand-in: Compose's RowScope (androidx.compose.foundation.layout.RowScope) under the shortened name that the app's
// compiled Java uses; the real RowScope implements it. b is the compiled weight$default, a the weight member.
package x;

import androidx.compose.ui.Modifier;

public interface i0_2 {
    default Modifier a(i1.l_2 modifier, float weight, boolean fill) {
        return androidx.compose.foundation.layout.RowScope.b(null, modifier, weight, fill, 0, null);
    }

    static Modifier b(Object scope, i1.l_2 modifier, float weight, boolean fill, int mask, Object marker) {
        return androidx.compose.foundation.layout.RowScope.b(scope, modifier, weight, fill, mask, marker);
    }
}
