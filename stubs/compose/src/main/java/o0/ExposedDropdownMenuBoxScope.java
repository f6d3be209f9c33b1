// Stand-in: Material3's ExposedDropdownMenuBoxScope under the shortened package that the app's compiled Java uses;
// the real class implements it.
package o0;

public interface ExposedDropdownMenuBoxScope {
    /** menuAnchor under its shortened name (the anchor type as its String). */
    default androidx.compose.ui.Modifier d(Object modifier, String type, boolean enabled) {
        return (androidx.compose.ui.Modifier) modifier;
    }

    /** ExposedDropdownMenu under its shortened name (the compiled composable). */
    default void a(boolean expanded, kotlin.jvm.functions.Function0 onDismissRequest, Object modifier, Object scrollState, boolean matchTextFieldWidth,
                   Object shape, long containerColor, float tonalElevation, float shadowElevation, Object border, kotlin.jvm.functions.Function3 content,
                   androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        ((androidx.compose.material3.ExposedDropdownMenuBoxScope) this).ExposedDropdownMenu(expanded, onDismissRequest,
            (androidx.compose.ui.Modifier) modifier, (androidx.compose.foundation.ScrollState) scrollState, matchTextFieldWidth,
            (androidx.compose.ui.graphics.Shape) shape, containerColor, tonalElevation, shadowElevation,
            (androidx.compose.foundation.BorderStroke) border, content, composer, changed, changed1, defaults);
    }
    int $stable = 0;
}
