// Stand-in: Compose's onFocusChanged (androidx.compose.ui.focus.FocusChangedModifierKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.ui.focus;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {
    }

    public static androidx.compose.ui.Modifier a(Object p0, kotlin.jvm.functions.Function1 p1) {
        return androidx.compose.ui.focus.FocusChangedModifierKt.a((i1.l_2) p0, p1);
    }
}
