// Stand-in: Compose's RowScope (androidx.compose.foundation.layout.RowScope) under a made-up package that the app's
// compiled Java uses; the real RowScope implements it.
package layout;

public interface RowScope extends x.RowScope {
    static androidx.compose.ui.Modifier b(Object scope, i1.l_2 modifier, float weight, boolean fill, int mask, Object marker) {
        return androidx.compose.foundation.layout.RowScope.b(scope, modifier, weight, fill, mask, marker);
    }
}
