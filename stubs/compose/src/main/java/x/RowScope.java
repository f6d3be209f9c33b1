// Stand-in: Compose's RowScope (androidx.compose.foundation.layout.RowScope) under a second shortened name that the
// app's compiled Java uses; the real RowScope implements it.
package x;

import androidx.compose.ui.Modifier;

public interface RowScope extends i0_2 {
    static Modifier b(Object scope, i1.l_2 modifier, float weight, boolean fill, int mask, Object marker) {
        return androidx.compose.foundation.layout.RowScope.b(scope, modifier, weight, fill, mask, marker);
    }

    /** Modifier.weight(weight, fill) in the compiled form that takes the receiver first. */
    default Modifier weight(i1.l_2 modifier, float weight, boolean fill) {
        return b(this, modifier, weight, fill, 0, null);
    }
}
