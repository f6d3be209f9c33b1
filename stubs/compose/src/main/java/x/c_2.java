// Stand-in: the scope of Compose's Column and Box (androidx.compose.foundation.layout.ColumnScope, BoxScope) under the
// shortened name that the app's compiled Java uses for both. Members: a weight, b align, e matchParentSize.
package x;

import androidx.compose.ui.Modifier;

public interface c_2 {
    default Modifier a(i1.l_2 modifier, float weight, boolean fill) {
        return (Modifier) modifier;
    }

    default Modifier b(i1.l_2 modifier, Object alignment) {
        return (Modifier) modifier;
    }

    default Modifier e(i1.l_2 modifier) {
        return (Modifier) modifier;
    }
}
