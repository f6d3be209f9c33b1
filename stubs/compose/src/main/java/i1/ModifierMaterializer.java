// Stand-in: Compose's materializeModifier (androidx.compose.ui.ComposedModifierKt) under a made-up name that the app's compiled Java uses;
// each member hands on to the real one.
package i1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer p0, Object p1) {
        return androidx.compose.ui.ComposedModifierKt.materialize(p0, (i1.l_2) p1);
    }
}
