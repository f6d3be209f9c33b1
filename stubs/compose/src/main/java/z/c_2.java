// Stand-in: Compose's LazyItemScope (androidx.compose.foundation.lazy.LazyItemScope) under the shortened name that the
// app's compiled Java uses; the real interface implements it.
package z;

public interface c_2 {
    /** fillParentMaxWidth under its shortened name (sizes are inert here). */
    default androidx.compose.ui.Modifier b(i1.l_2 modifier, float fraction) {
        return (androidx.compose.ui.Modifier) modifier;
    }
}
