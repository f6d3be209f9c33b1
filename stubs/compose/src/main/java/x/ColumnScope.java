// Stand-in: Compose's ColumnScope (androidx.compose.foundation.layout.ColumnScope) under a second shortened name
// that the app's compiled Java uses; the real ColumnScope implements it.
package x;

public interface ColumnScope extends i_2 {
    /** align of a Box's scope, which the compiled Java also keeps in a variable of this type. */
    default androidx.compose.ui.Modifier align(i1.l_2 modifier, Object alignment) {
        return (androidx.compose.ui.Modifier) modifier;
    }
}
